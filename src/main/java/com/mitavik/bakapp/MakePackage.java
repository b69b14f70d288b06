package com.mitavik.bakapp;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

import javax.security.auth.x500.X500Principal;

/**
 * A DER (ASN.1) builder. Each add... appends one element to the package's contents; toSequence()
 * wraps all contents so far into one SEQUENCE; toBytes() gives the encoding.
 */
public class MakePackage {

	private ByteArrayOutputStream out = new ByteArrayOutputStream();

	/** INTEGER. */
	public void addInteger(Integer value) {
		addTagged((byte) 0x02, BigInteger.valueOf(value.intValue()).toByteArray());
	}

	/** OBJECT IDENTIFIER, from its encoded contents. */
	public void addObjectId(byte[] oid) {
		addTagged((byte) 0x06, oid);
	}

	/** NULL. */
	public void addNull() {
		addTagged((byte) 0x05, new byte[0]);
	}

	/** OCTET STRING. */
	public void addOctetString(byte[] data) {
		addTagged((byte) 0x04, data);
	}

	/** SET around already encoded elements. */
	public void addSet(byte[] encoded) {
		addTagged((byte) 0x31, encoded);
	}

	/** SEQUENCE around already encoded elements. */
	public void addEncoded(byte[] encoded) {
		addTagged((byte) 0x30, encoded);
	}

	/** [0] EXPLICIT (context-specific, constructed) around already encoded elements. */
	public void addExplicit(byte[] encoded) {
		addTagged((byte) 0xA0, encoded);
	}

	/** An X.500 Name from its string form, e.g. "CN=Card, O=Bank". */
	public void addName(String name) {
		byte[] encoded = new X500Principal(name).getEncoded();
		out.write(encoded, 0, encoded.length);
	}

	/** One element: the tag byte, the DER length, the contents. */
	public void addTagged(byte tag, byte[] contents) {
		out.write(tag);
		int len = contents.length;
		if (len < 0x80) {
			out.write(len);
		} else {
			int n = 0;
			for (int l = len; l > 0; l >>= 8)
				n++;
			out.write(0x80 | n);
			for (int i = n - 1; i >= 0; i--)
				out.write((len >> (8 * i)) & 0xff);
		}
		out.write(contents, 0, len);
	}

	/** Wraps the contents so far into one SEQUENCE. */
	public void toSequence() {
		byte[] contents = toBytes();
		out = new ByteArrayOutputStream();
		addEncoded(contents);
	}

	public byte[] toBytes() {
		return out.toByteArray();
	}
}
