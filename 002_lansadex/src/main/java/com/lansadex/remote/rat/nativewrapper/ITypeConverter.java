package com.lansadex.remote.rat.nativewrapper;

/**
 * Generic interface for type conversion between different platforms from RAT types, including primitives
 * arrays of primitives and strings.  All arrays are handled using the existing Array wrapper class unless 
 * stated otherwise.
 */
public interface ITypeConverter {

    /**
     * Return the mapping between a RAT primitive or array type and primitive or array type on a different platform
     * @param ratType RAT type to be converted
     * @return String representing the target platform primitive or array type
     */
    public String getNativeConversionType(String ratType, String nativeName);

    /**
     * These methods return generated source text as a String. Implementations whose fully
     * qualified class name is in AbstractWrapperGenerator.noSortList are not sorted, so renaming
     * or moving one changes that.
     */
    public  String getXPToNativeExceptionConversion(String param, String type, String nativeType);

    /**
     * Generates the code required to convert a RAT array type to an array of a different platform.
     * @param originalName Parameter being converted, the type of this parameter can be determined by 
     * passing in the type.
     * @param type Type of the parameter being converted
     * @param nativeType The native type of the parameter being converted
	 * @param ret Name of the return variable
	 * @param indent Indent to use for the returned code
     * @return The code necessary to perform the conversion
     */
    public String getXPToNativeConversion(String originalName, String type, String nativeType, String ret, String indent);


	/**
	 * Opposite direction to getXPToNativeConversion. It takes no indent argument, so the caller
	 * indents the returned code.
	 */
	public String getNativeToXPConversion(String originalName, String type, String nativeType, String ret);


	public boolean isArray(String type);


	public String getComponentType(String type);


	/**
	 * Same parameter order as the other assignment helpers: source variable, RAT type, native
	 * type, and, here, the return variable.
	 */
	public String getNullCheckedAssignment(String param, String type, String nativeType, String ret);


	/**
	 * Generates the code required to convert a RAT array type to an array of a different platform.
	 * @param originalName Parameter being converted, the type of this parameter can be determined by 
	 * passing in the type.
	 * @param type Type of the parameter being converted
	 * @param nativeType The native type of the parameter being converted
	 * @param ret Name of the return variable
     * @param enumeratorName Name of the enumerator variable
	 * @param indent Indent to use for the returned code
	 * @return The code necessary to perform the conversion
	 */
	public String getXPToNativeEnumeratorConversion(String originalName, String type, String nativeType, String ret, String enumeratorName, String indent, String componentTypeOfANative);


    public  String getCastingAssignment(String varName, String type, String nativeType);


    public  String getSimpleAssignment(String param, String type, String nativeType);

    /**
     * Return the basic type used to declare the parameter on the native platform.  This is primarily used for string-like arrays
     * @param type RAT type to be converted
     * @return String representing the target platform primitive or array type
     */
    public String getNativeDeclarationType(String type);

}
