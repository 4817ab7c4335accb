/*
 * Base for generators that emit a native interface for one documented class. The qualified
 * interface name comes from the converter, given the class's qualified name and its superclass's
 * qualified name, or null when there is no superclass. The simple name is the last part of that
 * result, and the subclass writes the code itself in generateCode.
 */
package com.lansadex.remote.rat.nativewrapper;

import com.lansadex.remote.rat.util.StringUtil;
import com.sun.javadoc.ClassDoc;

public abstract class AbstractInterfaceGenerator
{
	protected ClassDoc doc;
	protected ITypeConverter converter;
	protected boolean isNotPortletOrPRC;

	public AbstractInterfaceGenerator(ClassDoc doc, ITypeConverter converter, boolean isNotPortletOrPRC)
	{
		this.doc = doc;
		this.converter = converter;
		this.isNotPortletOrPRC = isNotPortletOrPRC;
	}

    public abstract void generateCode(ICodeWriter writer, String xpHostClass);

    protected String getInterfaceName()
	{
		return getInterfaceName(doc.qualifiedTypeName());
	}

    protected String getInterfaceName(String rawQualifiedName)
	{
		String[] qualifiedName = StringUtil.split(getInterfaceQualifiedName(rawQualifiedName), "\\x2E");
		return qualifiedName[qualifiedName.length-1];
	}

	protected String getInterfaceQualifiedName()
	{
		return getInterfaceQualifiedName(doc.qualifiedTypeName());
	}

    protected String getInterfaceQualifiedName(String rawQualifiedName)
	{
		String parentType = null;
		if(doc.superclass() != null)
		{
			parentType = doc.superclass().qualifiedTypeName();
		}
		return converter.getNativeConversionType(rawQualifiedName, parentType);
	}
}
