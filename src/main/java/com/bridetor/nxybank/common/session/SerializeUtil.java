/*
 * Turns a List into text and back using Java object serialization wrapped in Base64, so the list
 * can be kept as a string. deserialize reverses serialize, and every element must be Serializable
 * or writeObject throws.
 */
package com.bridetor.nxybank.common.session;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class SerializeUtil {

	public  static  String serialize(List list)throws IOException{
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
		objectOutputStream.writeObject(list);

		// Base64.DEFAULT inserts line breaks, and the DEFAULT decode below accepts them.
		String accountStr =new String(Base64.encode(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
		objectOutputStream.close();
		return accountStr;
	}

	public static List deserialize(String prefAccountStr)throws IOException,ClassNotFoundException{
		// Input that is not valid Base64 throws an IllegalArgumentException, which is not
		// declared.
		byte[] base64Bytes = Base64.decode(prefAccountStr.getBytes(), Base64.DEFAULT);
		ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(base64Bytes);
		ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
		// The cast checks only that the object is a List; the elements come back as whatever
		// classes were written.
		List accountNoList = (List) objectInputStream.readObject();
		objectInputStream.close();
		return accountNoList;
	}
}
