/*
 * Writes the full body of one wrapper method. It writes the prototype through a subclass's
 * generator, then converts each parameter from native to XP form, calls wrappedInterface, converts
 * the result back and returns it. When the method declares exceptions, the call sits in a try
 * block with one converting catch per exception. With an instrumentation class name set, it also
 * emits code that fetches an instrumentation instance and reports before the call, after it and on
 * exceptions. isJava picks Java or .NET syntax for array types, Exception and boxing.
 */
package com.lansadex.remote.rat.nativewrapper;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Parameter;

import org.apache.log4j.Logger;

public abstract class AbstractMethodImplementationGenerator implements ICodeFragmentGenerator
{
	protected MethodDoc doc;
	protected ITypeConverter converter;
	protected String instrumentationClassName;
	/**
	 * When false, generated code uses .NET spellings such as string[], System.Object[] and
	 * System.Exception.
	 */
	protected boolean isJava;

	static Logger logger = Logger.getLogger(AbstractMethodImplementationGenerator.class);

    public AbstractMethodImplementationGenerator(MethodDoc doc, ITypeConverter converter, String instrumentationClassName, boolean isJava)
	{
		this.doc = doc;
		this.converter = converter;
        this.instrumentationClassName = instrumentationClassName;
        this.isJava = isJava;
    }

	protected String getMethodSignature()
	{
		// Method name followed by the doclet's parameter signature, e.g. "add(int, int)", passed
		// to the converter for the result conversion.
		String rv = doc.name() + doc.signature();
		return rv;
	}

	protected boolean hasReturnType(MethodDoc method)
	{
		// Only the literal name "void" counts as no return; every other type, arrays included,
		// gets a result variable and a return statement.
		return !(method.returnType().qualifiedTypeName().equals("void"));
	}

	protected boolean isInstrumentationEnabled()
    {
        // A null class name turns off every instrumentation block in generateCode.
        return instrumentationClassName != null;
    }

    protected abstract ICodeFragmentGenerator getMethodPrototypeGenerator(MethodDoc method, ITypeConverter converter);

    // true when the return type has no array dimension
    private static boolean isReturnTypeArray(MethodDoc methodDoc)
    {
        return methodDoc.returnType().dimension().indexOf("[]") == -1;
    }

    private static String createBoxedParam(String boxedType, String name)
    {
        return "new "+boxedType+"("+name+")";
    }

    /**
     * For Java targets, each of the eight primitive type names is boxed so the value fits an
     * Object[] slot, e.g. ("int", "x") gives "new Integer(x)". Any other type, and every type when
     * isJava is false, passes the name through unchanged.
     */
    private static String toJavaBoxedParam(String paramType, String paramName, boolean isJava)
    {
        if (isJava)
        {
            if (paramType.equals("int"))
            {
                return createBoxedParam("Integer", paramName);
            }
            else if (paramType.equals("float"))
            {
                return createBoxedParam("Float", paramName);
            }
            else if (paramType.equals("double"))
            {
                return createBoxedParam("Double", paramName);
            }
            else if(paramType.equals("boolean"))
            {
                return createBoxedParam("Boolean", paramName);
            }
            else if (paramType.equals("char"))
            {
                return createBoxedParam("Character", paramName);
            }
            else if (paramType.equals("byte"))
            {
                return createBoxedParam("Byte", paramName);
            }
            else if (paramType.equals("short"))
            {
                return createBoxedParam("Short", paramName);
            }
            else if(paramType.equals("long"))
            {
                return createBoxedParam("Long", paramName);
            }
        }

        return paramName;
    }
    
    public void generateCode(ICodeWriter writer, String xpHostClass)
	{
		writer.write("public ");
		// The prototype generator writes return type, name, parameters and exceptions on the
		// current line after "public ", and writeNewLine ends that line before the opening brace.
		ICodeFragmentGenerator methodGen = getMethodPrototypeGenerator(doc, converter);
		methodGen.generateCode(writer, xpHostClass);
		writer.writeNewLine();
		writer.writeLine("{");
		writer.indent();
        if(isInstrumentationEnabled())
        {
            writer.writeLine("//<instrumentation.getInstance>");
            // The emitted statement gets an instrumentation object keyed by the host class name,
            // e.g. Impl.getInstance("pkg.Host").
            writer.write("com.lansadex.remote.rat.instrumentation.IXPNativeWrapperInstrumentation instrumentation = " );
            writer.write(instrumentationClassName);
            writer.write(".getInstance(\"");
            writer.write(xpHostClass);
            writer.write("\");");
            writer.writeLine("");
            writer.writeLine("//</instrumentation.getInstance>");
            writer.writeLine("");
        }

        ClassDoc[] thrownExceptions = doc.thrownExceptions();
		// The try block, and with it every catch below including the instrumentation catch-all, is
		// emitted only when the method declares at least one exception.
		if(thrownExceptions.length != 0)
		{
			writer.writeLine("try {");
			writer.indent();
		}

        Parameter[] params = doc.parameters();

        if(isInstrumentationEnabled())
        {
            StringBuffer paramNames = new StringBuffer();
            StringBuffer paramValues = new StringBuffer();

            String javaStringArray = "String[]";
            String dotnetStringArray = "string[]";
            String javaObjectArray = "Object[]";
            String dotnetObjectArray = "System.Object[]";

            String stringArray;
            String objectArray;

            // Only the array type spellings differ between targets; the element literals are built
            // the same way.
            if (isJava)
            {
                stringArray = javaStringArray;
                objectArray = javaObjectArray;
            }
            else
            {
                stringArray = dotnetStringArray;
                objectArray = dotnetObjectArray;
            }

            // For parameters (int count, String name) with isJava, these become String[]
            // methodParameterNames = new String[] {"count", "name"}; and Object[] methodParameters
            // = new Object[] {new Integer(count), name};.
            paramNames.append(stringArray + " methodParameterNames = new " + stringArray + " {");
            paramValues.append(objectArray + " methodParameters = new " + objectArray + " {");
            
            for (int j = 0; j < params.length; j++)
            {
                paramNames.append("\"");
                paramNames.append(params[j].name());
                paramNames.append("\"");

                String converterType = toJavaBoxedParam(params[j].typeName(), params[j].name(), isJava);

                paramValues.append(converterType);

                // Separators go only between elements, so a method with no parameters gets empty
                // braces "{}".
                if (j < params.length - 1)
                {
                    paramNames.append(", ");
                    paramValues.append(", ");
                }
            }

            paramNames.append("};");
            paramValues.append("};");

            writer.writeLine("");
            writer.writeLine("//<instrumentation.onBeforeMethodCall>");
            writer.writeLine(paramNames.toString());
            writer.writeLine(paramValues.toString());
            writer.write("instrumentation.onBeforeMethodCall(\"");
            writer.write(doc.name());
            writer.write("\", methodParameterNames, methodParameters);");
            writer.writeLine("");
            writer.writeLine("//</instrumentation.onBeforeMethodCall>");
            writer.writeLine("");            
        }
        
        for (int j = 0; j < params.length; j++)
		{
			// Each parameter gets a converted local named with an underscore prefix, e.g.
			// "_count", produced from the raw parameter by the converter. The call below passes
			// these converted names, not the originals.
			String conversion = converter.getNativeToXPConversion("_" + params[j].name(), params[j].typeName(), params[j].name(), doc.containingClass().qualifiedTypeName());
			logger.info("parameter conversion in AbstractMethodImplementationGenerator is " + conversion);
            // writeBlock splits a possibly multi-line conversion and indents each line at the
            // current level.
            writer.writeBlock(conversion);
		}

		if(hasReturnType(doc))
		{
			// The raw result is declared with the converter's declaration type for the full type
			// including dimension, then converted into _result below.
			writer.write(converter.getNativeDeclarationType(doc.returnType().qualifiedTypeName() + doc.returnType().dimension()));
			writer.write(" _resultRaw = ");
		}

		// The generated class must provide a member named wrappedInterface, because every
		// generated body calls the method on it.
		writer.write("wrappedInterface." + doc.name() + "(");
		for (int j = 0; j < params.length; j++)
		{
			if(j != 0) writer.write(", ");
			writer.write("_" + params[j].name());
		}
		writer.write(");");

		writer.writeNewLine();

		if(hasReturnType(doc))
		{
			// The converter builds code that turns _resultRaw into the native _result, using the
			// method signature as context.
			String conversion = converter.getXPToNativeConversion("_result",
																  doc.returnType().qualifiedTypeName() + doc.returnType().dimension(),
																  "_resultRaw",
																  doc.containingClass().qualifiedTypeName(),
																  getMethodSignature());
			writer.writeBlock(conversion);
            if(isInstrumentationEnabled())
            {
                writer.writeLine("");
                writer.writeLine("//<instrumentation.onAfterMethodCall>");
                // The boolean tells instrumentation whether the method is void: false here
                // together with the result, true with null in the void branch below.
                writer.write("instrumentation.onAfterMethodCall(\"");
                writer.write(doc.name());
                writer.write("\", false, ");
                if (isReturnTypeArray(doc))
                {
                    writer.write(toJavaBoxedParam(doc.returnType().qualifiedTypeName(), "_result", isJava));
                }
                else
                {
                    writer.write("_result");
                }
                writer.write(");");
                writer.writeLine("");
                writer.writeLine("//</instrumentation.onAfterMethodCall>");
                writer.writeLine("");
            }
            writer.writeLine("return _result;");
		}
        else if (isInstrumentationEnabled())
        {
            writer.writeLine("");
            writer.writeLine("//<instrumentation.onAfterMethodCall>");
            writer.write("instrumentation.onAfterMethodCall(\"");
            writer.write(doc.name());
            writer.write("\", true, null);");
            writer.writeLine("");
            writer.writeLine("//</instrumentation.onAfterMethodCall>");
            writer.writeLine("");
        }

		// The try block closes before the catches. Each declared exception gets its own variable,
		// e0, e1 and so on, so the names never clash.
		if(thrownExceptions.length != 0)
		{
			writer.unindent();
			writer.writeLine("}");
			for (int i = 0; i < thrownExceptions.length; i++) {
				String exception = thrownExceptions[i].qualifiedTypeName();
				String exceptionVariable = "e" + i;
				writer.writeLine("catch (" + exception + " " + exceptionVariable + ") {");

				writer.indent();
                if(isInstrumentationEnabled())
                {
                    writer.writeLine("");
                    writer.writeLine("//<instrumentation.onMethodCallDeclaredException>");
                    writer.write("instrumentation.onMethodCallDeclaredException(\"");
                    writer.write(doc.name());
                    writer.write("\", ");
                    writer.write(exceptionVariable);
                    writer.write(");");
                    writer.writeLine("");
                    writer.writeLine("//</instrumentation.onMethodCallDeclaredException>");
                    writer.writeLine("");
                }
                // The converter supplies the catch body that translates the caught XP exception
                // for the native caller.
                writer.writeBlock(converter.getXPToNativeExceptionConversion(exception, exceptionVariable, doc.containingClass().qualifiedTypeName()));
				writer.unindent();
				writer.writeLine("}");
			}

            // The catch-all comes after the specific catches, because Java rejects a broad catch
            // placed before narrower ones. It reports the exception and then rethrows it wrapped
            // through XPException.GetInstance.
            if(isInstrumentationEnabled())
            {
                writer.writeLine("//<instrumentation.onMethodCallUndeclaredException>");
                if (isJava)
                {
                    writer.writeLine("catch(Exception e)");
                }
                else
                {
                    writer.writeLine("catch(System.Exception e)");
                }
                writer.writeLine("{");
                writer.indent();
                writer.write("instrumentation.onMethodCallUndeclaredException(\"");
                writer.write(doc.name());
                writer.write("\", e);");
                writer.writeLine("");
                writer.writeLine("throw com.lansadex.openfoundation.util.XPException.GetInstance(e);");
                writer.unindent();
                writer.writeLine("}");
                writer.writeLine("//</instrumentation.onMethodCallUndeclaredException>");
            }
        }
		// Closes the method body opened after the prototype; the extra empty line separates it
		// from the next generated member.
		writer.unindent();
		writer.writeLine("}");
		writer.writeNewLine();
	}
}
