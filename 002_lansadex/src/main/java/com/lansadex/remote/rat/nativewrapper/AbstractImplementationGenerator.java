/*
 * Base for generators that emit a native wrapper class around one documented class, holding the
 * class doc, converter, flag and instrumentation class name for the subclass's generateCode. The
 * converter derives the interface name from the class's qualified name and its superclass's name.
 * The simple wrapper name is the last part of the qualified wrapper name that the subclass
 * supplies.
 */
package com.lansadex.remote.rat.nativewrapper;

import com.lansadex.remote.rat.util.StringUtil;
import com.sun.javadoc.ClassDoc;

public abstract class AbstractImplementationGenerator
{
	protected ClassDoc doc;
	protected ITypeConverter converter;
	protected boolean isNotPortletOrPRC;
	protected String instrumentationClassName;

    public AbstractImplementationGenerator(ClassDoc doc, ITypeConverter converter, boolean isNotPortletOrPRC, String instrumentationImplClassName)
    {
        this.doc = doc;
        this.converter = converter;
        this.isNotPortletOrPRC = isNotPortletOrPRC;
        this.instrumentationClassName = instrumentationImplClassName;
    }

    public abstract void generateCode(ICodeWriter writer, String xpHostClass);

    protected String getInterfaceName()
	{
		return getInterfaceName(doc.qualifiedTypeName());
	}

    protected String getInterfaceName(String rawQualifiedName)
	{
		// A class with no superclass passes a null host type to the converter, which must accept
		// it.
		String xpHostType = null;
		if(doc.superclass() != null)
		{
			xpHostType = doc.superclass().qualifiedTypeName();
		}
		return converter.getNativeConversionType(rawQualifiedName, xpHostType);
	}

	protected String getWrapperClassName()
	{
		return getWrapperClassName(doc.qualifiedTypeName());
	}

    protected String getWrapperClassName(String rawQualifiedName)
	{
		// Keeps only the last piece after splitting, the simple class name, so "a.b.Foo" gives
		// "Foo".
		String[] qualifiedName = StringUtil.split(getWrapperQualifiedClassName(rawQualifiedName), "\\x2E");
		return qualifiedName[qualifiedName.length-1];
	}

    protected String getWrapperQualifiedClassName()
	{
		return getWrapperQualifiedClassName(doc.qualifiedTypeName());
	}

    protected abstract String getWrapperQualifiedClassName(String rawQualifiedName);
}
