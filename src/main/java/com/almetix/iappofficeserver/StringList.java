/*
 * Wraps an ArrayList of strings used as a small key/value store. Each entry is a key followed by
 * ';'-terminated values, and lookups match keys by substring.
 */
package com.almetix.iappofficeserver;

import java.util.ArrayList;

public class StringList {

	private ArrayList<String> arrayList = new ArrayList<String>();
	
	public StringList() {

	}
	
	public int count(){
		return arrayList.size();
	}
	
	public boolean add(String data){
		return arrayList.add(data);
	}

	public void clear()
	{
		arrayList.clear();
	}
	
	public void delete(int index)
	{
		arrayList.remove(index);
	}
	
	public String getText(int index){
		return arrayList.get(index);
	}
	
	public String getAllText(){
		String list_str = "";

		int count = arrayList.size();
		
		if(count != 0){
			for(int i=0;i<count;i++){
				list_str += arrayList.get(i);
			}
			
			return list_str;
		}
		
		return list_str;
	}
	
	public String getKeyValue(String key){
		
		int count = arrayList.size();
		if(count == 0){
			return "";
		}
		
		int keylen = key.length();
		for(int i=0; i<count; i++){
			if(arrayList.get(i).contains(key))
			{
				int start_seek = arrayList.get(i).indexOf(key);
				// Returns the rest of the first entry containing key, after key's first
				// occurrence; entry A=1; with key A= gives 1;.
				String sKeyValue = arrayList.get(i).substring(start_seek + keylen);
				return sKeyValue;
				
			}
		}
		
		return "";
	}
	
	public StringList getMarkNameList(String key){
		StringList doms = new StringList();
		int count = arrayList.size();
		
		for(int i=0;i<count;i++){
			// Only the literal key MarkName yields matches; any other key returns an empty list.
			if( arrayList.get(i).contains(key) && key.equals("MarkName"))
			{
				doms.add(arrayList.get(i));
			}
		}
		
		return doms;
	}
	
	public void setKeyValue(String key, String value){
		//循环查找来修改指定key的value
		int findNumber = -1;
		int count = arrayList.size();
		int len = key.length();

		if(count != 0){
			for(int i=0; i<count; i++){
				if(arrayList.get(i).contains(key))
				{
					findNumber = i;
					break;
				}
			}
		}
		
		if(findNumber == -1){
			String addStr = key + value + ";";
			add(addStr);
		}else{
			// Trace: on an empty list, setKeyValue("A=","x") adds A=x;. Then "y" makes A=x;y;, and
			// "x" again is skipped because =x; is already present.
			if(arrayList.get(findNumber).contains(";"+value+";") || arrayList.get(findNumber).contains("="+value+";"))
			{
				return;
			}
			arrayList.set(findNumber, arrayList.get(findNumber)+value+";");
		}
			
	}
	
}
