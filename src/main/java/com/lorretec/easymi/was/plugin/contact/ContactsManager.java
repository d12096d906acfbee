/*
 * Reads and writes Android contacts through a ContentResolver, translating between ContactsInfo
 * objects, which hold lists of String arrays per data kind, and ContactsContract.Data rows told
 * apart by MIME type. insertContact creates a raw contact through MyUtils, writes the photo at
 * once, queues every other data row and applies them in one batch, while deleteContact builds and
 * applies its own batch. deleteInfo, updateContact and insertInfo only append operations to a list
 * the caller passes in, so the caller must run applyBatch on that list afterwards. The query
 * methods fetch contact ids through MyUtils, split them into groups of five, run one Data query
 * per group and build one ContactsInfo per id.
 */
package com.lorretec.easymi.was.plugin.contact;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.util.Log;

import java.lang.reflect.Array;
import java.util.ArrayList;

//contacts数据库的操作类
public class ContactsManager
{
	/**
	 * 添加一条联系人记录
	 * @param resolver 
	 * @param accountType 账户类型
	 * @param accountName 账户名称
	 * @param contactsInfo 联系人信息
	 * @return 插入成功联系人的id
	 * @throws RemoteException
	 * @throws OperationApplicationException
	 */
     public static String insertContact( ContentResolver resolver, 
    		    String accountType, String accountName,  ContactsInfo contactsInfo )throws RemoteException, OperationApplicationException 
     {
    	 	// Any of these lists may be null, and a null list skips that data kind entirely; for
    	 	// photos only the first element is used.
    	 	ArrayList<String[]> struNameList = contactsInfo.get_struNameList();
 			ArrayList<byte[]> photoList = contactsInfo.get_photoList();
 			ArrayList<String[]> noteList = contactsInfo.get_noteList();
 			ArrayList<String[]> phoneList = contactsInfo.get_phoneList();
 			ArrayList<String[]> emailList = contactsInfo.get_emailList();
 			ArrayList<String[]> struPostalList = contactsInfo.get_StruPostalList();
 			ArrayList<String[]> organizationList = contactsInfo.get_organizationList();
 			ArrayList<String[]> nickNameList = contactsInfo.get_nickNameList();
 			ArrayList<String[]> eventList = contactsInfo.get_eventList();
 				 			
             ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
	    //raw contact id
		long raw_contact_id = MyUtils.insertRawContact(resolver,null);
		Log.i("tag","rawContactId="+raw_contact_id); 
		// The id is carried as a String because MyUtils.insertItemToContact and the ContentValues
		// below take it in that form.
		String rid = Long.toString(raw_contact_id);
		
		//头像
		if(photoList != null)
		{
			// Only element 0 is stored, so a non-null but empty list throws
			// IndexOutOfBoundsException. The photo row is inserted directly rather than queued, so
			// it is already written before applyBatch runs.
			byte[] bytes = (byte[])photoList.get(0);
			ContentValues values = new ContentValues();
			values.put(ContactsContract.Data.RAW_CONTACT_ID,  rid);
			values.put(ContactsContract.Data.MIMETYPE,"vnd.android.cursor.item/photo");
			values.put(ContactsContract.CommonDataKinds.Photo.PHOTO,bytes);
			resolver.insert(ContactsContract.Data.CONTENT_URI, values);
		}
		//基本信息
		if(struNameList != null)
		{
			// Each String array becomes one queued Data row; MyUtils.insertItemToContact pairs its
			// values with the column names in ContactsConstant.STRU_NAME, and rows are applied in
			// list order.
			for(int i=0; i<struNameList.size(); i++)
			{
				String[] struName = struNameList.get(i);
				MyUtils.insertItemToContact(operationList,
						"vnd.android.cursor.item/name", rid, ContactsConstant.STRU_NAME, (String[])struName);
			}
		}
		//备注
		if(noteList != null)
		{
			for(int i=0; i<noteList.size(); i++)
			{
				String[] note = noteList.get(i);
				MyUtils.insertItemToContact(operationList,
						"vnd.android.cursor.item/note", rid, ContactsConstant.NOTES, (String[])note);
			}
		}
		//电话
		if(phoneList != null)
		{
			for(int i=0; i<phoneList.size(); i++)
			{
				String[] phones = phoneList.get(i);
				MyUtils.insertItemToContact(operationList,
						"vnd.android.cursor.item/phone_v2",
						rid, ContactsConstant.PHONENUMBER, (String[])phones);
			}
		}
		//邮箱
		if(emailList != null)
		{
			for(int i=0; i<emailList.size(); i++)
			{
				String[] email = emailList.get(i);
				MyUtils.insertItemToContact(operationList,
						"vnd.android.cursor.item/email_v2",
						rid, ContactsConstant.EAMIL, (String[])email);
				
			}
		}
		//邮寄地址
		if(struPostalList != null)
		{
			for(int i=0; i<struPostalList.size(); i++)
			{
				String[] postalAddress = struPostalList.get(i);
				MyUtils.insertItemToContact(operationList,
						"vnd.android.cursor.item/postal-address_v2",
						rid, ContactsConstant.STRU_POSTAL, (String[])postalAddress);
			}
		}
		//公司/组织信息
		if(organizationList != null)
		{
			for(int i=0; i<organizationList.size(); i++)
			{
				
				String[] organization = organizationList.get(i);
				MyUtils.insertItemToContact(operationList,
						"vnd.android.cursor.item/organization",
						rid, ContactsConstant.ORGANIZATION, (String[])organization);
			}
		}
		
		//别名
		if(nickNameList != null)
		{
			for(int i=0; i<nickNameList.size(); i++)
			{
				String[] nickName = nickNameList.get(i);
				MyUtils.insertItemToContact(operationList,
						"vnd.android.cursor.item/nickname",
						rid, ContactsConstant.NICKNAMES, (String[])nickName);
			}
		}
			
		//事件
		if(eventList != null)
		{
			for(int i=0; i<eventList.size(); i++)
			{
				String[] event = eventList.get(i);
				MyUtils.insertItemToContact(operationList,
						"vnd.android.cursor.item/contact_event",
						rid, ContactsConstant.EVENT, (String[])event);
			}
		}
		//批量执行ContentProviderOperation中的insert/update操作
		resolver.applyBatch(ContactsContract.AUTHORITY, operationList);
		// The value returned is the raw contact id from insertRawContact, not the aggregated
		// contact id.
		return rid;
     }
		
     
     /**
      * 根据联系人id删除记录
      * @param resolver
      * @param contactId 联系人id
      * @return 成功返回true  失败返回false 
      * @throws RemoteException
      * @throws OperationApplicationException
      */
     public static boolean deleteContact( ContentResolver resolver,String contactId)throws RemoteException,
     				OperationApplicationException
     {
    	 // Starts true and is cleared only when the batch result shows that nothing was deleted.
    	 boolean result = true;
    	ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
 		if(contactId != null)
 		{
 				// Selecting RawContacts by CONTACT_ID removes every raw contact aggregated into
 				// that contact, so the batch holds at most one operation.
 				ContentProviderOperation operation = ContentProviderOperation
 						.newDelete(ContactsContract.RawContacts.CONTENT_URI).withSelection(
 								ContactsContract.RawContacts.CONTACT_ID + "=?",
 								new String[] { contactId }).build();
 				operations.add(operation);
 			}
		// "com.android.contacts" is the same authority as ContactsContract.AUTHORITY used in
		// insertContact.
		ContentProviderResult[] deleteContactResult = resolver.applyBatch(
				"com.android.contacts", operations);
		// Only the first result is checked; if contactId was null the batch is empty and nothing
		// was deleted.
		if ( deleteContactResult != null && (deleteContactResult.length == 0 ||
		deleteContactResult[0] != null && deleteContactResult[0].count.intValue() < 1)) 
		{
			result = false;
		}
    	// Example: contactId "12" with no matching raw contacts gives a result count of 0, so
    	// false is returned.
    	return result;
     }
     
     /**
      * 根据数据id删除联系人记录
      * @param operationList
      * @param resolver
      * @param id 数据id
      */
     public static void deleteInfo(ArrayList<ContentProviderOperation> operationList,
    		 ContentResolver resolver, String id)
 	{
 		// Only appends a delete to the caller's list; nothing is removed until the caller applies
 		// that list, and a null id adds nothing.
 		ArrayList<ContentProviderOperation> operations = operationList;
 		if(id!=null)
 		{
 			// Matching on Data._ID targets a single data row, such as one phone number, rather
 			// than the whole contact.
 			ContentProviderOperation operation = ContentProviderOperation
 				.newDelete(
 				ContactsContract.Data.CONTENT_URI).withSelection(
 				ContactsContract.Data._ID + "=?",
 				new String[] { id }).build();
 			operations.add(operation);
 		}
 	}
     
     /**
      * 根据数据id更新联系人记录的某一列
      * @param operationList
      * @param resolver
      * @param id 数据id
      * @param toUpdate 要更新的数据列
      * @param newValues 新值
      */
     public static void updateContact(ArrayList<ContentProviderOperation> operationList,
 	    ContentResolver resolver, String id, String toUpdate, Object newValues)
 	{
 		ArrayList<ContentProviderOperation> operations = operationList;
 		// The id is not checked for null here; toUpdate must be a Data column name, and newValues
 		// is stored under it as given.
 		ContentProviderOperation update = ContentProviderOperation
 				.newUpdate(
 						ContactsContract.Data.CONTENT_URI)
 				.withSelection(ContactsContract.Data._ID + "=?",
 						new String[]{id})
 				.withValue(toUpdate, newValues)
 				.build();
 		operations.add(update);
 	}
     /**
      * 向联系人中插入数据，不能插入基本信息
      * @param operationList
      * @param resolver
      * @param contactId 联系人id
      * @param gPhotoBitmap 头像
      * @param gNotes 备注
      * @param phones 电话
      * @param emails 邮箱
      * @param postalses 邮政信息
      * @param organizations 组织信息
      * @param nicknames 别名
      * @param events 事件
      */
  public static String insertInfo(ArrayList<ContentProviderOperation> operationList,
  	    ContentResolver resolver, String contactId, ArrayList<byte[]> gPhotoBitmap, ArrayList<String[]> gNotes,
  	    ArrayList<String[]> phones, ArrayList<String[]> emails,
  	    ArrayList<String[]> postalses,  ArrayList<String[]> organizations, 
  	    ArrayList<String[]> nicknames, ArrayList<String[]> events)
  	{
  		// contactId is written as the RAW_CONTACT_ID of each new row, so callers must pass a raw
  		// contact id; no name rows are added by this method.
  		ArrayList<ContentProviderOperation> operations = operationList;
  		String rawContactId = contactId;
  		//添加头像
  		if(gPhotoBitmap != null)
  		{
  			// As in insertContact, only element 0 is used, and the photo is inserted immediately
  			// instead of being queued with the other rows.
  			byte[] bytes = (byte[])gPhotoBitmap.get(0);
  			ContentValues values = new ContentValues();
  			values.put(ContactsContract.Data.RAW_CONTACT_ID,  rawContactId);
  			values.put(ContactsContract.Data.MIMETYPE,"vnd.android.cursor.item/photo");
  			values.put(ContactsContract.CommonDataKinds.Photo.PHOTO,bytes);
  			resolver.insert(ContactsContract.Data.CONTENT_URI, values);
  		}
  		if(gNotes != null)//备注
  		{
  			for(int i=0; i<gNotes.size(); i++)
  			{
  				String[] note = gNotes.get(i);
  				MyUtils.insertItemToContact(operations,
  						"vnd.android.cursor.item/note", rawContactId, ContactsConstant.NOTES, (String[])note);
  			}
  		}
  		if(phones != null)//电话
  		{
  			for(int i=0; i<phones.size(); i++)
  			{
  				String[] phone = phones.get(i);
  				MyUtils.insertItemToContact(operations,
  						"vnd.android.cursor.item/phone_v2",
  						rawContactId, ContactsConstant.PHONENUMBER, (String[])phone);
  			}
  		}
  		if(emails != null)//电子邮箱
  		{
  			for(int i=0; i<emails.size(); i++)
  			{
  				String[] email = emails.get(i);
  				MyUtils.insertItemToContact(operations,
  						"vnd.android.cursor.item/email_v2",
  						rawContactId, ContactsConstant.EAMIL, (String[])email);
  				
  			}
  		}
  		if(postalses != null)//地址
  		{
  			for(int i=0; i<postalses.size(); i++)
  			{
  				String[] postalses2 = postalses.get(i);
  				MyUtils.insertItemToContact(operations,
  						"vnd.android.cursor.item/postal-address_v2",
  						rawContactId, ContactsConstant.STRU_POSTAL, (String[])postalses2);
  			}
  		}
  		
  		if(organizations != null)//组织信息
  		{
  			for(int i=0; i<organizations.size(); i++)
  			{
  				
  				String[] organizations2 = organizations.get(i);
  				MyUtils.insertItemToContact(operations,
  						"vnd.android.cursor.item/organization",
  						rawContactId, ContactsConstant.ORGANIZATION, (String[])organizations2);
  			}
  		}
  		if(nicknames != null)//呢称
  		{
  			for(int i=0; i<nicknames.size(); i++)
  			{
  				String[] nicknames2 = nicknames.get(i);
  				MyUtils.insertItemToContact(operations,
  						"vnd.android.cursor.item/nickname",
  						rawContactId, ContactsConstant.NICKNAMES, (String[])nicknames2);
  			}
  		}
  		if(events != null)//事件
  		{
  			for(int i=0; i<events.size(); i++)
  			{
  				String[] events2 = events.get(i);
  				MyUtils.insertItemToContact(operations,
  						"vnd.android.cursor.item/contact_event",
  						rawContactId, ContactsConstant.EVENT, (String[])events2);
  			}
  		}
  		// Returns the id it was given, unchanged.
  		return rawContactId;
  	}
      
     /**
     * 按条件查找联系人
     */
     public static ArrayList<ContactsInfo> queryContacts( ContentResolver resolver, String id, String contactId )
     {
    	ArrayList<ContactsInfo> contacts = new ArrayList<ContactsInfo>(); //创建联系人操作对象的arraylist 
 		// A null id array yields the empty list created above rather than null.
 		String[] allContactID = MyUtils.getContactsID(resolver,id, contactId);
 		if(allContactID != null)
 		{			
 			// The group size 5 must match the five CONTACT_ID placeholders in the selection built
 			// by getSomeContactByContactId.
 			contacts =queryContactByContactId(5,resolver,allContactID);
 		}	
 		return contacts;
     }
     /**
      * 联系人检索，无条件
      * @param resolver
      */
     public static ArrayList<ContactsInfo> queryContactsWithNoCondition( ContentResolver resolver )
     {
     	ArrayList<ContactsInfo> contacts = new ArrayList<ContactsInfo>(); //创建联系人操作对象的arraylist 
 		String[] allContactID = MyUtils.getContactsIDWithNoCondition(resolver);
 		if(allContactID != null)
 		{			
 			contacts = queryContactByContactId(5,resolver,allContactID);

 		}		
 		return contacts;
     }
     //每5个联系人的id执行一个sql语句，对联系人的信息进行检索并存到contacts里面
 	private static ArrayList<ContactsInfo> queryContactByContactId( int numOfTask,
 														ContentResolver resolver,String[] allContactID)
 	{		
 		ArrayList<ContactsInfo> contactsID = new ArrayList<ContactsInfo>();
 		//创建联系人操作对象的arraylist 
 		ArrayList<ContactsInfo> contacts = new ArrayList<ContactsInfo>(); 

 		// Rows are length/5 + 1. Example: 12 ids give 3 rows of 5, which is 15 slots with the last
 		// 3 null; 10 ids also give 3 rows, and the third row is all null.
 		int[] lengthID = {allContactID.length/numOfTask+1,numOfTask};//计算二维数组的长度
 		// Array.newInstance with the dimension array builds a String[rows][numOfTask] matrix.
 		String[][] conatctIdBy5 = (String[][])Array.newInstance(String.class,lengthID);
 		//每个联系人的id所在的数组位置
 		int k=0;
 		//生成每行numOfTask个联系人id的二维数组，多余位置为null
 		for(int i=0; i<conatctIdBy5.length; i++)
 		{
 			// k walks allContactID in order across rows, so ids keep their original order and
 			// every slot past the end is set to null.
 			for(int j=0; j<conatctIdBy5[i].length; j++)
 			{	
 				//二维数组的row column对应的是要存入的在ids的位置 
               	if (k < allContactID.length)
 				{
     				conatctIdBy5[i][j] = allContactID[k];
 				}
 				if (k >= allContactID.length)
 				{
 					conatctIdBy5[i][j] = null;
 				}
               	k++;
 			}
 		}
 		// Each row is queried separately, and the results are appended in row order, so the final
 		// list follows the order of the ids.
 		for(int i=0; i<conatctIdBy5.length; i++)
 		{
 			contactsID = getSomeContactByContactId(resolver,conatctIdBy5[i]);
 			for(int j=0; j<contactsID.size(); j++)
 			{
 				contacts.add(contactsID.get(j));
 			}
 		}
 		return contacts;
 	}
 	/**
 	 * 通过5个联系人的id检索表 
 	 * @param resolver
 	 * @param currentContactID
 	 * @return
 	 */
 	public static ArrayList<ContactsInfo> getSomeContactByContactId(ContentResolver resolver, 
 			String[] currentContactID)
 	{
 	    ArrayList<String[]> gNotes = MyUtils.initArrayList();
 		ArrayList<String[]> struNames = MyUtils.initArrayList();
 		ArrayList<String[]> phones = MyUtils.initArrayList();
 		ArrayList<String[]> postalses = MyUtils.initArrayList();
 		ArrayList<String[]> emails = MyUtils.initArrayList();
 		ArrayList<String[]> organizations = MyUtils.initArrayList();
 		ArrayList<String[]> nicknames = MyUtils.initArrayList();
 		ArrayList<String[]> events = MyUtils.initArrayList();
 		// The group's ids after MyUtils.getNoNullContactID; this array supplies the selection
 		// arguments and sets how many ContactsInfo objects are built.
 		String[] nonulContactID = MyUtils.getNoNullContactID(currentContactID);
 		ArrayList<ContactsInfo> contacts = new ArrayList<ContactsInfo>(); 
 		 //得到数据库
 		Cursor dataCursor = resolver.query(ContactsContract.Data.CONTENT_URI,
 		null, ContactsContract.Data.CONTACT_ID + "=? or " +
 				ContactsContract.Data.CONTACT_ID + "=? or " +
 				ContactsContract.Data.CONTACT_ID + "=? or " +
 				ContactsContract.Data.CONTACT_ID + "=? or " +
 				ContactsContract.Data.CONTACT_ID + "=?", nonulContactID,
 				ContactsContract.Data.CONTACT_ID);
 		//上一条记录的联系人id
 		String contactId = "0";  
 		ArrayList<byte[]> gPhotoBitmap = null;	
 		String mimetypes = null;
 		// One ContactsInfo is made per id in advance, so an id with no data rows still appears in
 		// the result, with no lists set.
 		ContactsInfo[] contactArray = new ContactsInfo[nonulContactID.length];
 		for(int i=0; i<contactArray.length; i++)
 		{
 			contactArray[i] = new ContactsInfo();
 		}
 		// Rows come sorted by CONTACT_ID, so each contact's rows are contiguous; the list reset
 		// below depends on this ordering.
 		while (dataCursor.moveToNext())
 		{  
 			Log.e("tag","ContactID="+dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)));
 			//取mimetype
 			mimetypes = dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
 			String contactIds = dataCursor.getString(dataCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID));
 			for(int i=0; i<nonulContactID.length; i++)
 			{
 				// Each row is routed to the ContactsInfo slot whose id equals the row's
 				// CONTACT_ID, compared as strings.
 				if(contactIds.equals(nonulContactID[i]))
 				{
 					contactArray[i].setContactId(dataCursor.getLong
 							(dataCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)));
 					if (contactIds != null)
 					{
 						//换了联系人时重新创建各列表
 						if (!contactIds.equals(contactId))
 						{
 							// A contact's first row differs from the previous id (which starts as
 							// "0"), so fresh lists are made and no two contacts share a list.
 							// gPhotoBitmap is first created here, before any photo row of that
 							// contact is read.
 							struNames = MyUtils.initArrayList();
 							gPhotoBitmap = MyUtils.initPhotoList();
 							gNotes = MyUtils.initArrayList();
 							phones = MyUtils.initArrayList();
 							postalses = MyUtils.initArrayList();
 							emails = MyUtils.initArrayList();
 							organizations = MyUtils.initArrayList();
 							nicknames = MyUtils.initArrayList();
 							events = MyUtils.initArrayList();
 						}
 					}
 					if("vnd.android.cursor.item/name".equals(mimetypes))
 					{
 						//取联系人名字 
 						struNames.add(MyUtils.getStringInContactCursor(dataCursor,ContactsConstant.STRU_NAME));
 						
 						// The setter gets the same list object on each row of this contact, so
 						// names added by later rows also appear in it.
 						contactArray[i].set_struNameList(struNames);
 					}
 					
 					if("vnd.android.cursor.item/photo".equals(mimetypes))
 					{
 						//取头像
 						gPhotoBitmap.add(dataCursor.getBlob(dataCursor.getColumnIndex(ContactsConstant.PHOTO[0])));
 						contactArray[i].set_photoList(gPhotoBitmap);
 						
 					}
 					if("vnd.android.cursor.item/note".equals(mimetypes))
 					{
 						//取备注
 						gNotes.add(MyUtils.getStringInContactCursor(dataCursor,ContactsConstant.NOTES));
 						
 						contactArray[i].set_noteList(gNotes);
 					}
 					
 					if("vnd.android.cursor.item/phone_v2".equals(mimetypes))
 					{
 						//取电话号码
 						phones.add(MyUtils.getStringInContactCursor(dataCursor,ContactsConstant.PHONENUMBER));

 						contactArray[i].set_phoneList(phones);
 					}
 							
 					if("vnd.android.cursor.item/postal-address_v2".equals(mimetypes))
 					{
 						//取地址
 						postalses.add(MyUtils.getStringInContactCursor(dataCursor,ContactsConstant.STRU_POSTAL));
 						contactArray[i].set_StruPostalList(postalses);
 					}
 					if("vnd.android.cursor.item/email_v2".equals(mimetypes))
 					{
 						//取电子邮箱
 						emails.add(MyUtils.getStringInContactCursor(dataCursor,ContactsConstant.EAMIL));
 						contactArray[i].set_emailList(emails);
 					}
 					if("vnd.android.cursor.item/organization".equals(mimetypes))
 					{
 						//取组织信息
 						organizations.add(MyUtils.getStringInContactCursor(dataCursor,ContactsConstant.ORGANIZATION));
 						contactArray[i].set_organizationList(organizations);
 					}
 					if("vnd.android.cursor.item/nickname".equals(mimetypes))
 					{
 						//取别名
 						nicknames.add(MyUtils.getStringInContactCursor(dataCursor,ContactsConstant.NICKNAMES));
 						contactArray[i].set_nickNameList(nicknames);
 					}
 					if("vnd.android.cursor.item/contact_event".equals(mimetypes))
 					{
 						//取事件
 						events.add(MyUtils.getStringInContactCursor(dataCursor,ContactsConstant.EVENT));
 						contactArray[i].set_eventList(events);
 					}
 				}	
 			}
 			// Remembers this row's contact id so the next row can tell whether a new contact has
 			// started.
 			contactId = dataCursor.getString(dataCursor.getColumnIndex
 					(ContactsContract.Data.CONTACT_ID));
 		}
 		dataCursor.close();
 		
 		// Output order follows nonulContactID, not the order of the cursor rows.
 		for(int i=0; i<contactArray.length; i++)
 		{
 			contacts.add(contactArray[i]);
 		}
 		
 		return contacts;
 	} 
}
