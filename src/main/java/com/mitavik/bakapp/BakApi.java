/*
 * Drives a key device through SIMHelper as hex command and reply pairs: each operation builds a
 * command string, sends it with helper.send, then reads one reply through readResponse. Most
 * check, verify and query methods map a status byte from the reply to a Result and never throw,
 * while getCertificate and sendData throw BakException codes 1002 to 1005. The certificate is
 * cached in memory and in a file under the app's files directory; buildPackage is a static helper
 * that nests data, certificate and signature into one hex-encoded structure.
 */
package com.mitavik.bakapp;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;

import javax.security.cert.CertificateEncodingException;
import javax.security.cert.X509Certificate;

public class BakApi {

	Context context = null;
	/**
	 * Carries every command and reply; if its construction throws, the constructor only prints the
	 * trace and this stays null.
	 */
	private SIMHelper helper;
	
	// cached data
	private X509Certificate certificate = null;

	public BakApi(Context slot) {
		try{
			this.context = slot;
			this.helper = new SIMHelper(slot);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds parts in a fixed order: version 1, a set holding an object id and null, the body with
	 * the data as an explicit octet string, the certificate's encoding, then a signer set; the
	 * whole is nested once more under an object id and returned as hex.
	 */
	public static String buildPackage(byte[] data, X509Certificate x509, byte[] signature) {
		
		MakePackage bakMsg = new MakePackage();
		bakMsg.addInteger(Integer.valueOf(1));
		
		MakePackage routeInfo = new MakePackage();
		routeInfo.addObjectId(new byte[]{});
		routeInfo.addNull();
		routeInfo.toSequence();
		bakMsg.addSet(routeInfo.toBytes());
		
		MakePackage bodyMsg = new MakePackage();
		bodyMsg.addObjectId(new byte[]{});
		
		MakePackage data2ND = new MakePackage();
		data2ND.addOctetString(data);
		bodyMsg.addExplicit(data2ND.toBytes());
		bakMsg.addEncoded(bodyMsg.toBytes());
		
		if (x509 != null) {
			try {
				// An encoding failure is swallowed, so the certificate block is left out and
				// building continues.
				byte[] encoded = x509.getEncoded();
				bakMsg.addExplicit(encoded);
			} catch (CertificateEncodingException e) {}
		}
		
		// Signer block: version 1, issuer name with the serial number tagged 2, two object id and
		// null pairs, then the signature as an octet string.
		MakePackage base64X509 = new MakePackage();
		base64X509.addInteger(Integer.valueOf(1));
		
		MakePackage issuer = new MakePackage();
		issuer.addName(x509.getIssuerDN().getName());
		issuer.addTagged((byte) 2, x509.getSerialNumber().toByteArray());
		base64X509.addEncoded(issuer.toBytes());
		
		MakePackage subject = new MakePackage();
		subject.addObjectId(new byte[]{});
		subject.addNull();
		base64X509.addEncoded(subject.toBytes());
		
		MakePackage notice = new MakePackage();
		notice.addObjectId(new byte[]{});
		notice.addNull();
		base64X509.addEncoded(notice.toBytes());
		
		base64X509.addOctetString(signature);
		base64X509.toSequence();
		bakMsg.addSet(base64X509.toBytes());
		bakMsg.toSequence();
		
		MakePackage bak = new MakePackage();
		bak.addObjectId(new byte[]{});
		bak.addExplicit(bakMsg.toBytes());
		bak.toSequence();
		
		String hexBAK = FileManager.bytesToHex(bak.toBytes());
		return hexBAK;
	}
	
	private void writeFile(File file, byte[] data) {
		RandomAccessFile out;
		try {
			out = new RandomAccessFile(file, "");
			out.write(data);
		} catch (IOException e) {}
	}
	
	/**
	 * Sizes one array from the file length and fills it with a single read; any IOException gives
	 * null, which makes getCertificate skip the digest.
	 */
	private byte[] readFile(File file) {
		RandomAccessFile in = null;
		byte[] data = null;
		try {
			in = new RandomAccessFile(file, "");
			long fileLength = in.length();
			data = new byte[(int) fileLength];
			in.read(data);
		} catch (IOException e) {
			data = null;
		}
		return data;
	}
	
	/**
	 * Cuts one reply to its payload: a null reply or one without the marker throws; otherwise it
	 * skips 10 hex characters from the marker's start, reads the next two as a length byte and
	 * keeps that many bytes of hex after it. For example, a remainder of "03aabbcc9000" yields
	 * "aabbcc"; a zero length returns the remainder unchanged, length byte included. A reply too
	 * short for these cuts throws StringIndexOutOfBoundsException, which callers catch like any
	 * other failure.
	 */
	private String readResponse() throws Exception {
		String outStr = null;
		
		outStr = helper.receive();
		if(outStr == null)
			throw new Exception("");
		outStr = outStr.toLowerCase();
		if(!outStr.contains(""))
			throw new Exception(""+outStr);
		int i = outStr.indexOf("");
		if(i>=0){
			outStr = outStr.substring(i+10);
			int length = FileManager.parseHex(outStr.substring(0, 2),0);
			if(length!=0){
				outStr = outStr.substring(2,2+2*length);
			}
		}
		
		return outStr;
	}
	
	
	/**
	 * Checks run token null, code null, token empty, code empty, so the first fault found picks
	 * the Result. Each value is sent as a hex length followed by its bytes in hex.
	 */
	public Result checkPair(String code, String token) {
		Result result = new Result("","","");
		
		if(token == null){
			result = new Result("","","");
		}
		else if(code == null){
			result = new Result("","","");
		}
		else if(token.length() == 0){
			result = new Result("","","");
		}
		else if(code.length() == 0){
			result = new Result("","","");
		}
		else{
			String cmd = ""+
					FileManager.intToHex(code.length())+
					FileManager.bytesToHex(code.getBytes())+
					""+
					FileManager.intToHex(token.length())+
					FileManager.bytesToHex(token.getBytes());
			if (!helper.send(cmd)) {
				result = new Result("","","");
			}
			else{
				String outStr = null;
				
				try {
					outStr = readResponse();
				} catch (Exception e) {
					return new Result("","","");
				}
				
				// The status byte is hex characters 8 and 9; a reply under 10 characters or an
				// unmatched status keeps the default Result.
				outStr = outStr.toLowerCase();
				if(outStr.startsWith("")){
					if(outStr.length()>=10){
						String err = outStr.substring(8, 10);
						if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
					}
					
				}
				else{
					result = new Result("","","");
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns the cached certificate or fetches it from the device in numbered chunks. If a stored
	 * copy was read, its digest rides on the first command only, and the device's reply decides
	 * whether that copy is parsed, the collected chunks are parsed and saved, or 1005 is thrown;
	 * any other reply is a chunk. A failed send ends the loop with 1003.
	 */
	public X509Certificate getCertificate() throws BakException {
		
		if(certificate == null) {
			
			String exAuthenticate = "";
			
			File file = new File(context.getFilesDir().getAbsolutePath()+"");
			
			byte[] content = readFile(file);
			
			if(file.exists() && content != null) {
				
				try {
					
					MessageDigest md = MessageDigest.getInstance("");
					md.update(content);
					byte[] hash = md.digest();
					// The digest is sent as its byte length in hex followed by its bytes in hex;
					// any failure leaves it off.
					if(hash!=null)
						exAuthenticate = FileManager.intToHex(hash.length)+FileManager.bytesToHex(hash);
				} catch (Exception e) {}
			} 
			
			String cmd,resp;
			String hexX509content="";
			
			int index = 0;
			while(helper.send(cmd=""+FileManager.intToHex(index)+exAuthenticate)) {
				
				exAuthenticate = "";
				
				try {
					resp = readResponse();
				} catch (Exception e1) {
					throw new BakException("",1003);
				}
				
				if(resp.equals("")) {
					throw new BakException("",1005);
				} 
				else if(resp.equals("")) {
					try {
						certificate = javax.security.cert.X509Certificate
								.getInstance(content);
						return certificate;
					} catch (javax.security.cert.CertificateException e) {
						throw new BakException("",1003);
					}
				} 
				else if(resp.equals("")){
					try {
						certificate = javax.security.cert.X509Certificate
								.getInstance(FileManager.hexToBytes(hexX509content));
						writeFile(file, certificate.getEncoded());
						return certificate;
					} catch (javax.security.cert.CertificateException e) {
						throw new BakException(e.toString(),1003);
					}
				}
				
				// Each chunk reply loses its first 4 hex characters (2 bytes) before being
				// appended.
				hexX509content += resp.substring(4);
				index++;
			}
			
			throw new BakException("",1003);
			
		} else {
			return certificate;
		}
		
	}
	
	/**
	 * Splits the request's bytes into 128-byte chunks, each sent with a header of total chunk
	 * count, 1-based index and chunk length; for example, 300 bytes go out as chunks 1 and 2 of 3
	 * with length 128 and chunk 3 of 3 with length 44. A failed send throws 1003 after earlier
	 * chunks have already gone.
	 */
	public byte[] sendData(String BakRequest) throws BakException {
		// package verification
		if(BakRequest == null) {
			throw new BakException("",1002);
		} 
		else if(BakRequest.length()==0) {
			throw new BakException("",1002);
		} 
		
		String header, cmd;
		byte[] bak = BakRequest.getBytes();
		int bak_len = bak.length;
		boolean hasRemainder = false;
		
		hasRemainder = bak_len % 128 != 0;
		
		for(int index = 0; index< (bak_len / 128); index++) {
			
			header = ""+ FileManager.intToHex(bak_len / 128 + (hasRemainder ? 1:0)) + FileManager.intToHex(index+1) + FileManager.intToHex(128);
			byte[] bcdBody = new byte[128];
			
			for(int i=0; i<128; i++) {
				bcdBody[i] = bak[index*128+i];
			}
			
			cmd = header + FileManager.bytesToHex(bcdBody);
			if(!helper.send(cmd)) {
				throw new BakException("",1003);
			} 
			
		}
		if(hasRemainder) {
			int rem = bak_len % 128;
			byte[] bcdBody = new byte[rem];

			for(int i=0; i<rem; i++) {
				bcdBody[i] = bak[(bak_len / 128)*128+i];
			}
			
			header = ""+ FileManager.intToHex(bak_len / 128 + 1) + FileManager.intToHex((bak_len / 128)+1) + FileManager.intToHex(rem);
			cmd = header + FileManager.bytesToHex(bcdBody);
			if(!helper.send(cmd)) {
				throw new BakException("",1003);
			} 
			
		}
		String resp;
		
		// Polls without resending: one prefix returns the bytes decoded from hex character 10 on,
		// another sleeps 100 ms and reads again with no retry limit, and the rest map to 1004,
		// 1005 or 1003.
		while(true) {
			
			try {
				resp = readResponse();
			} catch (Exception e1) {
				throw new BakException("",1003);
			}
			
			if(resp.startsWith("")) {
				byte[] bak_res = 
						FileManager.hexToBytes(resp.substring(10));
				return bak_res;
			} else if(resp.startsWith("")) {
				try {
					Thread.currentThread();
					Thread.sleep(100);
				} catch (InterruptedException e) {}
			} else if(resp.startsWith("")) {
				throw new BakException("",1004);
			} else if(resp.startsWith("")) {
				throw new BakException("",1005);
			} else {
				throw new BakException("",1003);
			}
			
		}
		
	}
	
	/**
	 * Sends the RFID as a hex length and its bytes in hex. A known status byte picks a fixed
	 * Result, an unknown one returns the whole reply in the second field, and any runtime failure
	 * becomes a failure Result through the outer catch.
	 */
	public Result queryOne(String rfid) {
		
		Result result = new Result("","","");
		
		if(rfid == null || rfid.length()==0) {
			result = new Result("","","");
		}
		else {	
			try {
				
				String cmd = ""+
					FileManager.intToHex(rfid.length())+
					FileManager.bytesToHex(rfid.getBytes());
				
				if (!helper.send(cmd)) {
					result = new Result("","","");
				}
				else {
					
					String outStr = null;
					
					try {
						outStr = readResponse();
					} catch (Exception e) {
						return new Result("","","");
					}
					
					if(outStr.startsWith("")) {
						if(outStr.length()>=10) {
							String statusCode = outStr.substring(8, 10);
							if("".equals(statusCode)) {
								result = new Result("","","");
							}
							else if("".equals(statusCode)) {
								result = new Result("","","");
							}
							else if("".equals(statusCode)) {
								result = new Result("","","");
							}
							else if("".equals(statusCode)) {
								result = new Result("","","");
							}
							else if("".equals(statusCode)) {
								result = new Result("","","");
							}
							else if("".equals(statusCode)) {
								result = new Result("","","");
							}
							else if("".equals(statusCode)) {
								result = new Result("","","");
							}
							else if("".equals(statusCode)) {
								result = new Result("","","");
							}
							else{
								result = new Result("",""+outStr,"");
							}
						}
					}
					else{
						result = new Result("","","");
					}
				}
				
			} catch (Exception e) {
				return new Result("","","");
			}
		}
		return result;
		
	}
	
	/**
	 * Unlike checkPair, code and token must already be hex: they are sent unchanged with their
	 * lengths halved, so "a1b2c3" goes out with length 3 and an odd length rounds down.
	 */
	public Result verifyPair(String code, String token) {
		
		Result result = new Result("","","");
		
		if(token == null){
			result = new Result("","","");
		}
		else if(code == null){
			result = new Result("","","");
		}
		else if(token.length() == 0){
			result = new Result("","","");
		}
		else if(code.length() == 0){
			result = new Result("","","");
		}
		else {
			String cmd = ""+
					FileManager.intToHex(code.length()/2)+code+
					""+
					FileManager.intToHex(token.length()/2)+token;
			if (!helper.send(cmd)) {
				result = new Result("","","");
			}
			else{
				String outStr = null;
				
				try {
					outStr = readResponse();
				} catch (Exception e) {
					return new Result("","","");
				}
				
				outStr = outStr.toLowerCase();
				if(outStr.startsWith("")){
					if(outStr.length()>=10){
						String err = outStr.substring(8, 10);
						if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
						else if("".equals(err)){
							result = new Result("","","");
						}
					}
					
				}
				else{
					result = new Result("","","");
				}
			}
		}
		return result;
		
	}
	
	/**
	 * Takes hex characters 8 to 23 (8 bytes) of the reply with two pattern replacements applied; a
	 * failed send, failed read or other prefix gives the initial value. A reply under 24
	 * characters throws out of this method, which isReady catches.
	 */
	public String getDeviceId() {
		String device = "";
		if (!helper.send("")){
			return device;
		}
		
		String outStr = null;
		
		try {
			outStr = readResponse();
		} catch (Exception e) {
			return device;
		}
		if(outStr.startsWith("")) {
			String cmdId = outStr.substring(8, 24);
			device = cmdId==null||"".equals(cmdId)?"":cmdId.replaceAll("", "").replaceAll("", "");
		}else{
			device = "";
		}
		return device;
		
	}
	
	
	/**
	 * Sends cmdId as hex with its length halved, like verifyPair, and maps the status as queryOne
	 * does, raw reply included for unknown codes.
	 */
	public Result queryByCode(String cmdId) {
		Result result = new Result("","","");
		
		if(cmdId == null || cmdId.length()==0){
			result = new Result("","","");
		}
		else{
			try {
				String cmd =""+
						FileManager.intToHex(cmdId.length()/2)+cmdId;
				if (!helper.send(cmd)) {
					result = new Result("","","");
				}
				else {
					String outStr = null;
					
					try {
						outStr = readResponse();
					} catch (Exception e) {
						return new Result("","","");
					}
					
					if(outStr.startsWith("")) {
						
						if(outStr.length()>=10){
							String state = outStr.substring(8, 10);
							if("".equals(state)){
								result = new Result("","","");
							}
							else if("".equals(state)){
								result = new Result("","","");
							}
							else if("".equals(state)){
								result = new Result("","","");
							}
							else if("".equals(state)){
								result = new Result("","","");
							}
							else if("".equals(state)){
								result = new Result("","","");
							}
							else if("".equals(state)){
								result = new Result("","","");
							}
							else if("".equals(state)){
								result = new Result("","","");
							}
							else if("".equals(state)){
								result = new Result("","","");
							}
							else{
								result = new Result("",""+outStr,"");
							}
						}
						
					} else {
						result = new Result("","","");
					}
					
				}
			} catch (Exception e) {
				return new Result("","","");
			}
		}
		return result;
	}
	
	/**
	 * Only checks that the fixed command can be sent, with no reply read; requireReady follows the
	 * same pattern with its own command.
	 */
	public void requireConnected() throws BakException {
		if(!helper.send("")) {
			throw new BakException("",1002);
		}
	}
	
	/**
	 * An odd-length key gets a fixed suffix before sending. The lower-cased reply after hex
	 * character 8 is compared whole against three values; no match keeps the default.
	 */
	public Result queryByKey(String key) {

		Result result = new Result("","","");
		
		if(key == null || key.length()==0) {
			result = new Result("","","");
		}
		else{
			String cmd = "";
			if(key.length()%2 != 0){
				key = key+"";
			}
			cmd += key;
			if (!helper.send(cmd)) {
				result = new Result("","","");
			}
			else{
				String outStr = null;
				
				try {
					outStr = readResponse();
				} catch (Exception e) {
					return new Result("","","");
				}

				if(outStr!=null && outStr.startsWith("")) {
					
					String info = outStr.toLowerCase().substring(8);
					
					if(info!=null && !"".equals(info)){
						if("".equals(info)){
							result = new Result("","","");
						}
						else if("".equals(info)){
							result = new Result("","","");
						}
						else if("".equals(info)){
							result = new Result("","","");
						}
					}
				}
				else{
					result = new Result("","","");
				}
			}
		}
		return result;
	}
	
	public void requireReady() throws BakException {
		if(!helper.send("")) {
			throw new BakException("",1002);
		}
	}
	
	/**
	 * Trusts helper.isAvailable first and only when it is false asks for the device ID, counting
	 * the device ready if the ID matches neither rejected value. Any exception gives false.
	 */
	public boolean isReady() {
		boolean flag = false;
		try{
			flag = helper.isAvailable();
			if(!flag){
				String cmdId = getDeviceId();
				if(!"".equals(cmdId)
						&&!"".equals(cmdId)){
					flag = true;
				}
			}
		}catch (Exception e) {}
		return flag;
	}
	
	/** Whether the key's PIN must change before it signs: the key does not answer as active. */
	public boolean needsKeyPasswordChange() {
		// Also true when the command cannot be sent or its reply cannot be read, since isActive
		// reports false then.
		return !isActive();
	}
	
	/**
	 * True only when a reply starts with one of two prefixes; send failure, read failure or any
	 * exception leaves it false.
	 */
	public boolean isActive() {
		boolean active = false;
		
		String outStr = null;
		try{
			if(!helper.send("")){
				return active;
			}
			
			try {
				outStr = readResponse();
			} catch (Exception e) {
				return active;
			}
			if(outStr != null&&
					(outStr.startsWith("")
					||outStr.startsWith(""))){
				active = true;
			}
		} catch (Exception e) {}
		return active;
	}
	
}
