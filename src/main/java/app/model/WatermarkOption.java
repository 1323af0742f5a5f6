/*
 * One labelled watermark field: an unchangeable key and value type, a mutable value and
 * visibility, and editable and hidable abilities fixed at construction from a bit mask. Equality,
 * hashing and toString cover all six fields.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class WatermarkOption
{
	public final boolean editable, hidable;
	public boolean isShow;
	
	
	public final String key;
	public String value;
	public final String valueType;

	/**
	 * Flag bits: 1 editable, 2 hidable, 4 shown, 0x10 empty value, 0x20 "TYPE_TEXT" value type.
	 */
	public WatermarkOption(String key, String value, String valueType, int flags)
	{
		// The mask bits override the arguments. With 0x10 set, any passed value is discarded for
		// "", and with 0x20 set, any passed valueType becomes "TYPE_TEXT". With either bit clear,
		// that argument is kept as given.
		boolean isShow = false;
		if ((flags & 4) != 0)
		{
			isShow = true;
		}
		if ((flags & 0x10) != 0)
		{
			value = "";
		}
		if ((flags & 0x20) != 0)
		{
			valueType = "TYPE_TEXT";
		}
		// These checks run after the flag substitutions, so a null value or valueType is accepted
		// only when its matching bit (0x10 or 0x20) is set; otherwise construction throws.
		Intrinsics.checkNotNullParameter(value, "value");
		Intrinsics.checkNotNullParameter(valueType, "valueType");
		editable = (flags & 1) != 0;
		hidable = (flags & 2) != 0;
		this.isShow = isShow;
		this.key = key;
		this.value = value;
		this.valueType = valueType;
	}
	
	public final void setValue(String value)
	{
		Intrinsics.checkNotNullParameter(value, "<set-?>");
		this.value = value;
	}
	
	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		else if (!(other instanceof WatermarkOption))
		{
			return false;
		}
		
		if (editable != ((WatermarkOption)other).editable)
		{
			return false;
		}
		else if (hidable != ((WatermarkOption)other).hidable)
		{
			return false;
		}
		else if (isShow != ((WatermarkOption)other).isShow)
		{
			return false;
		}
		else if (!Intrinsics.areEqual(
				key, ((WatermarkOption)other).key))
		{
			return false;
		}
		else if (!Intrinsics.areEqual(
				value, ((WatermarkOption)other).value))
		{
			return false;
		}
		else
		{
			return Intrinsics.areEqual(
					valueType, ((WatermarkOption)other).valueType);
		}
	}
	
	@Override
	public final int hashCode()
	{
		// Uses the usual 31-multiplier hash over the same six fields as equals. It reads value and
		// isShow, which can change after construction, so the result reflects the object's current
		// state.
		return (((((((((editable ? 1 : 0) * 31 +
				(hidable ? 1 : 0)) * 31 + (isShow ? 1 : 0)) * 31 + key.hashCode()) * 31 + value.hashCode()) * 31 +
				valueType.hashCode()))));
	}
	
	@Override
	public final String toString()
	{
		return "Option(editable=" + editable + ", hidable=" + hidable + ", isShow=" +
				isShow + ", key=" + key + ", value=" + value + ", valueType=" + valueType + ")";
	}
}
