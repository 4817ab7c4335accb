package com.lansadex.remote.sci.xp;

/**
 * Base for checkbox and radio controls. The storage type is set to integer before any caller can
 * change it.
 */
public class XPCheckedControl extends XPFlatControl
{
	public XPCheckedControl(String fieldName, String label, String controlType)
	{
		super(fieldName, label, controlType);

		// checked controls are always stored as integers
		SetStorageType(XPTypeStorage.STORAGE_INTEGER);

	}

	/**
	 * add the checked-value
	 */
	public void SetCheckedValue(String checkedValue)
	{
		// Like the other setters here, this appends and does not replace; repeated calls add more
		// elements.
		AddTextNodeToRoot("checked-value", checkedValue);
	}

	/**
	 * add the unchecked-value
	 */
	public void SetUnCheckedValue(String uncheckedValue)
	{
		AddTextNodeToRoot("unchecked-value", uncheckedValue);
	}

	/**
	 * add the image
	 */
	public void SetImage(String image)
	{
		AddTextNodeToRoot("image", image);
	}
}
