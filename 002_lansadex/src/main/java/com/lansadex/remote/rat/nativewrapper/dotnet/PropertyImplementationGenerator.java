/*
 * Emits the C# text of one property that forwards to a wrapped XP interface: a get accessor built
 * from a getter MethodDoc and, when a setter MethodDoc is given, a set accessor. Types and value
 * conversions are not decided here; they are asked of the ITypeConverter, and the snippets it
 * returns are written as they are through the ICodeWriter. When an instrumentation class name is
 * given, each accessor also gets an instrumentation instance and reports before the call, after it
 * and on exceptions. Declared exceptions of either Java method produce a try block with one catch
 * per exception, and the converter also supplies each catch body.
 */
package com.lansadex.remote.rat.nativewrapper.dotnet;

import com.lansadex.remote.rat.nativewrapper.ICodeFragmentGenerator;
import com.lansadex.remote.rat.nativewrapper.ICodeWriter;
import com.lansadex.remote.rat.nativewrapper.ITypeConverter;
import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.Parameter;

class PropertyImplementationGenerator implements ICodeFragmentGenerator
{
    /**
     * generateCode needs getterDoc and fieldName. setterDoc may be null for a read-only property,
     * and instrumentationClassName may be null to turn instrumentation off.
     */
    public PropertyImplementationGenerator(MethodDoc getterDoc, ITypeConverter converter, String fieldName, MethodDoc setterDoc, String instrumentationClassName)
    {
        this.getterDoc = getterDoc;
        this.converter = converter;
        this.fieldName = fieldName;
        this.setterDoc = setterDoc;
        this.instrumentationClassName = instrumentationClassName;
    }

    /**
     * Instrumentation is on exactly when a class name was given, and that name is written as the
     * receiver of each generated getInstance call.
     */
    protected boolean isInstrumentationEnabled()
    {
        return instrumentationClassName != null;
    }

    /**
     * Writes the whole property, with xpHostClass embedded as the string argument of each
     * generated getInstance call. Every indent is matched by an unindent before the method
     * returns, so the writer ends at the depth it started from.
     */
    public void generateCode(ICodeWriter codeWriter, String xpHostClass)
    {
        codeWriter.write("public ");
        // The property type is looked up from the getter's return type name without its array
        // suffix, and the dimension is appended afterwards. For a String[] getter, the lookup gets
        // "java.lang.String" and "[]" is added to whatever name comes back.
        codeWriter.write(converter.getNativeConversionType(getterDoc.returnType().qualifiedTypeName(), getterDoc.containingClass().qualifiedTypeName()) + getterDoc.returnType().dimension());
        codeWriter.write(" ");
        codeWriter.write(fieldName);
        codeWriter.writeNewLine();
        codeWriter.writeLine("{");
        codeWriter.indent();
        codeWriter.writeLine("get");
        codeWriter.writeLine("{");
        codeWriter.indent();

        if (isInstrumentationEnabled())
        {
            // The //<...> and //</...> comment lines mark the start and end of each
            // instrumentation block in the generated source.
            codeWriter.writeLine("//<instrumentation.getInstance>");
            codeWriter.write("com.lansadex.remote.rat.instrumentation.IXPNativeWrapperInstrumentation instrumentation = ");
            codeWriter.write(instrumentationClassName);
            codeWriter.write(".getInstance(\"");
            codeWriter.write(xpHostClass);
            codeWriter.write("\");");
            codeWriter.writeLine("");

            codeWriter.writeLine("//</instrumentation.getInstance>");
            codeWriter.writeLine("");
        }

        // The try is opened only when the getter declares exceptions. With an empty array the call
        // is written unguarded and no catch clauses follow.
        ClassDoc[] ex = getterDoc.thrownExceptions();
        if(ex.length != 0)
        {
            codeWriter.writeLine("try {");
            codeWriter.indent();
        }

        if (isInstrumentationEnabled())
        {
            StringBuffer paramNames = new StringBuffer();
            StringBuffer paramValues = new StringBuffer();
			String dotnetStringArray = "string[]";
			String dotnetObjectArray = "System.Object[]";

            // The getter takes no arguments, so both arrays are emitted empty, for example
            // string[] methodParameterNames = new string[] {};.
            paramNames.append(dotnetStringArray).append(" methodParameterNames = new ").append(dotnetStringArray).append( " {};");
            paramValues.append(dotnetObjectArray).append(" methodParameters = new ").append(dotnetObjectArray).append(" {};");

            codeWriter.writeLine("");

            codeWriter.writeLine("//<instrumentation.onBeforeMethodCall>");
            codeWriter.writeLine(paramNames.toString());
            codeWriter.writeLine(paramValues.toString());
            codeWriter.write("instrumentation.onBeforeMethodCall(\"");
            codeWriter.write(getterDoc.name());
            codeWriter.write("\", methodParameterNames, methodParameters);");
            codeWriter.writeLine("");
            codeWriter.writeLine("//</instrumentation.onBeforeMethodCall>");
            codeWriter.writeLine("");
        }

        // The raw declaration type gets the full name with its dimension, unlike the property type
        // lookup above.
        codeWriter.write(converter.getNativeDeclarationType(getterDoc.returnType().qualifiedTypeName() + getterDoc.returnType().dimension()));
        codeWriter.write(" _resultRaw = ");
        codeWriter.write("wrappedInterface." + getterDoc.name() + "();");
        codeWriter.writeNewLine();

        // The generated return statement reads _result, so this snippet is where that name must
        // come from. The host method string is the getter name followed by its javadoc
        // parameter-list signature, for example getTitle().
        String conversion = converter.getXPToNativeConversion("_result"
                , getterDoc.returnType().qualifiedTypeName() + getterDoc.returnType().dimension()
                , "_resultRaw"
                , getterDoc.containingClass().qualifiedTypeName()
                , getterDoc.name() + getterDoc.signature());

        codeWriter.writeBlock(conversion);

        if (isInstrumentationEnabled())
        {
            codeWriter.writeLine("");
            codeWriter.writeLine("//<instrumentation.onAfterMethodCall>");
            codeWriter.write("instrumentation.onAfterMethodCall(\"");
            codeWriter.write(getterDoc.name());
            codeWriter.write("\", false, _result);");
            codeWriter.writeLine("");
            codeWriter.writeLine("//</instrumentation.onAfterMethodCall>");
            codeWriter.writeLine("");
        }

        // When exceptions are declared, this return sits inside the try opened above.
        codeWriter.writeLine("return _result;");

        if(ex.length != 0)
        {
            codeWriter.unindent();
            codeWriter.writeLine("}");

            // Catch variables are numbered by position, so a getter that throws two exceptions
            // gets catch clauses binding e0 and e1. The undeclared catch below uses plain e, which
            // cannot clash with them.
            for(int i = 0; i < ex.length; i++)
            {
                String typeName = ex[i].qualifiedTypeName();
                String exceptionVariableName = "e" + i;
                codeWriter.writeLine("catch (" + typeName + " " + exceptionVariableName + ") {");
                codeWriter.indent();

                if (isInstrumentationEnabled())
                {
                    codeWriter.writeLine("");
                    codeWriter.writeLine("//<instrumentation.onMethodCallDeclaredException>");
                    codeWriter.write("instrumentation.onMethodCallDeclaredException(\"");
                    codeWriter.write(getterDoc.name());
                    codeWriter.write("\", ");
                    codeWriter.write(exceptionVariableName);
                    codeWriter.write(");");
                    codeWriter.writeLine("");
                    codeWriter.writeLine("//</instrumentation.onMethodCallDeclaredException>");
                    codeWriter.writeLine("");
                }

                // The converter supplies the catch body for each exception type, keyed by the
                // getter's containing class as host type.
                String exconversion = converter.getXPToNativeExceptionConversion(typeName
                                                                , exceptionVariableName
                                                                , getterDoc.containingClass().qualifiedTypeName());
                codeWriter.writeBlock(exconversion);

                codeWriter.unindent();
                codeWriter.writeLine("}");
            }

            // The catch-all for System.Exception is written only when instrumentation is on and at
            // least one exception is declared, because only then does the try it attaches to
            // exist. It reports the exception and rethrows it wrapped by XPException.GetInstance.
            if (isInstrumentationEnabled())
            {
                codeWriter.writeLine("//<instrumentation.onMethodCallUndeclaredException>");
                codeWriter.writeLine("catch(System.Exception e)");
                codeWriter.writeLine("{");
                codeWriter.indent();

                codeWriter.write("instrumentation.onMethodCallUndeclaredException(\"");
                codeWriter.write(getterDoc.name());
                codeWriter.write("\", e);");
                codeWriter.writeLine("");
                codeWriter.writeLine("throw com.lansadex.openfoundation.util.XPException.GetInstance(e);");
                codeWriter.unindent();
                codeWriter.writeLine("}");
                codeWriter.writeLine("//</instrumentation.onMethodCallUndeclaredException>");
            }
        }

        codeWriter.writeNewLine();
        codeWriter.unindent();
        codeWriter.writeLine("}");
        codeWriter.writeNewLine();

        // A null setterDoc yields a get-only property.
        if (null != setterDoc)
        {
            codeWriter.writeLine("set");
            codeWriter.writeLine("{");
            codeWriter.indent();

            if (isInstrumentationEnabled())
            {
                codeWriter.writeLine("//<instrumentation.getInstance>");
                codeWriter.write("com.lansadex.remote.rat.instrumentation.IXPNativeWrapperInstrumentation instrumentation = ");
                codeWriter.write(instrumentationClassName);
                codeWriter.write(".getInstance(\"");
                codeWriter.write(xpHostClass);
                codeWriter.write("\");");
                codeWriter.writeLine("");

                codeWriter.writeLine("//</instrumentation.getInstance>");
                codeWriter.writeLine("");
            }

            ex = setterDoc.thrownExceptions();
            if(ex.length != 0)
            {
                codeWriter.writeLine("try {");
                codeWriter.indent();
            }

            // The setter must have at least one parameter. Only the first is used, and its name is
            // what instrumentation records.
            Parameter p = setterDoc.parameters()[0];

            if (isInstrumentationEnabled())
            {
                StringBuffer paramNames = new StringBuffer();
                StringBuffer paramValues = new StringBuffer();
				String dotnetStringArray = "string[]";
				String dotnetObjectArray = "System.Object[]";

                // Unlike the getter, these arrays hold one entry each: the Java parameter name as
                // a string literal and C#'s implicit setter argument, value. For example: new
                // string[] {"title"} and new System.Object[] {value}.
                paramNames.append(dotnetStringArray).append(" methodParameterNames = new ").append(dotnetStringArray).append(" {");
                paramValues.append(dotnetObjectArray).append(" methodParameters = new ").append(dotnetObjectArray).append(" {");

                paramNames.append("\"");
                paramNames.append(p.name());
                paramNames.append("\"");

                paramValues.append("value");

                paramNames.append("};");
                paramValues.append("};");

                codeWriter.writeLine("");

                codeWriter.writeLine("//<instrumentation.onBeforeMethodCall>");
                codeWriter.writeLine(paramNames.toString());
                codeWriter.writeLine(paramValues.toString());
                codeWriter.write("instrumentation.onBeforeMethodCall(\"");
                codeWriter.write(setterDoc.name());
                codeWriter.write("\", methodParameterNames, methodParameters);");
                codeWriter.writeLine("");

                codeWriter.writeLine("//</instrumentation.onBeforeMethodCall>");
                codeWriter.writeLine("");
            }

            // Converts the C# value into _value, which the next generated call passes to the
            // wrapped setter. The type given includes the parameter's dimension.
            conversion = converter.getNativeToXPConversion("_value"
            							, p.type().qualifiedTypeName() + p.type().dimension()
                                        , "value"
                                        , setterDoc.containingClass().qualifiedTypeName());

            codeWriter.writeBlock(conversion);

            codeWriter.write("wrappedInterface." + setterDoc.name()+ "(_value);");

            if (isInstrumentationEnabled())
            {
                codeWriter.writeLine("");
                codeWriter.writeLine("//<instrumentation.onAfterMethodCall>");
                codeWriter.write("instrumentation.onAfterMethodCall(\"");
                codeWriter.write(setterDoc.name());
                // The setter reports true with a null result, where the getter reported false with
                // _result.
                codeWriter.write("\", true, null);");
                codeWriter.writeLine("");
                codeWriter.writeLine("//</instrumentation.onAfterMethodCall>");
                codeWriter.writeLine("");
            }

            if(ex.length != 0)
            {
                codeWriter.unindent();
                codeWriter.writeLine("}");

                for(int i = 0; i < ex.length; i++)
                {
                    String typeName = ex[i].qualifiedTypeName();
                    String exceptionVariableName = "e" + i;
                    codeWriter.writeLine("catch (" + typeName + " " + exceptionVariableName + ") {");
                    codeWriter.indent();

                    if (isInstrumentationEnabled())
                    {
                        codeWriter.writeLine("");
                        codeWriter.writeLine("//<instrumentation.onMethodCallDeclaredException>");
                        codeWriter.write("instrumentation.onMethodCallDeclaredException(\"");
                        codeWriter.write(setterDoc.name());
                        codeWriter.write("\", ");
                        codeWriter.write(exceptionVariableName);
                        codeWriter.write(");");
                        codeWriter.writeLine("");
                        codeWriter.writeLine("//</instrumentation.onMethodCallDeclaredException>");
                        codeWriter.writeLine("");
                    }

                    // The catch bodies here also use the getter's containing class as the host
                    // type.
                    String exconversion = converter.getXPToNativeExceptionConversion(typeName
                                                                    , exceptionVariableName
                                                                    , getterDoc.containingClass().qualifiedTypeName());

                    codeWriter.writeBlock(exconversion);

                    codeWriter.unindent();
                    codeWriter.writeLine("}");
                }

                if (isInstrumentationEnabled())
                {
                    codeWriter.writeLine("//<instrumentation.onMethodCallUndeclaredException>");
                    codeWriter.writeLine("catch(System.Exception e)");
                    codeWriter.writeLine("{");
                    codeWriter.indent();

                    codeWriter.write("instrumentation.onMethodCallUndeclaredException(\"");
                    codeWriter.write(setterDoc.name());
                    codeWriter.write("\", e);");
                    codeWriter.writeLine("");
                    codeWriter.writeLine("throw com.lansadex.openfoundation.util.XPException.GetInstance(e);");
                    codeWriter.unindent();
                    codeWriter.writeLine("}");
                    codeWriter.writeLine("//</instrumentation.onMethodCallUndeclaredException>");
                }
            }

            codeWriter.writeNewLine();
            codeWriter.unindent();
            codeWriter.writeLine("}");
        }

        // Closes the property body opened right after the signature.
        codeWriter.unindent();
        codeWriter.writeLine("}");
        codeWriter.writeNewLine();
    }

    private MethodDoc getterDoc;

    private MethodDoc setterDoc;

    private String fieldName;

    private ITypeConverter converter;

    private String instrumentationClassName;
}
