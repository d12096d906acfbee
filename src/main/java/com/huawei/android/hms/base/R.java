package com.huawei.android.hms.base;

//-------------------------------------------------------------------------------------------------||
public final class R{
	
	private R(){}

}
