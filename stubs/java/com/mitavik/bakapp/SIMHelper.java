/*
 * STAND-IN for com.mitavik.bakapp.SIMHelper, the channel from the SIM-card security element
 * ("V盾", a key stuck on the phone's SIM) to BakApi. The vendor's channel to the card has no
 * source here and no registry serves it. Written for this project from BakApi's calls; it is not
 * the vendor's code and copies none of the card's commands (BakApi's command strings are emptied
 * in the source, so it sends only the lengths and data it puts after them).
 *
 * The card it stands for: one card per process, made when first used, with
 * - a software RSA key pair (1024 bits, as such cards have) and a self-made certificate for it;
 * - a card number (8 bytes; in hex F00006100 and 7 random digits) and a PIN, INITIAL_PIN at
 *   first, that it keeps; a wrong PIN lowers the tries left; at 0 the card is blocked until a reset;
 * - a right PIN allows one signature (SHA256withRSA over the bytes sent).
 *
 * send(command) takes a command as hex text and returns false when the card cannot take it (no
 * card, a malformed command, no such record, data to sign without a right PIN before it or on a
 * blocked card); receive() then gives the answer once, or null when there is none. An answer is
 * hex text: a 5-byte header (status word 9000 = done, 63Cn = wrong PIN with n tries left, 6983 =
 * blocked, 6A80 = a new PIN that is not 6 digits, 6A88 = a reset key that is not the card's
 * number; then a 3-byte answer count), one length byte, and the data. It tells the commands apart
 * by their shape alone:
 *   ""                       status: tries left, PIN changed, blocked, PIN given; card number
 *   NN                       certificate part NN: NN, number of parts, up to 200 bytes
 *   TT II LL data            part II of TT of the data to sign (LL bytes; 128 except the last);
 *                            after the last part the answer is a 4-byte signature count, the
 *                            key number, and the signature
 *   LL pin                   PIN check (the PIN as ASCII digits, or the digits as hex nibbles)
 *   LL old LL new            PIN change
 *   anything else            PIN reset with the card number as the key: the four status
 *                            bytes, then 1 (reset) or 0
 */
package com.mitavik.bakapp;

import android.content.Context;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.Signature;
import java.util.Arrays;
import java.util.Date;

public class SIMHelper {

    public static final String INITIAL_PIN = "123456";
    public static final int MAX_TRIES = 6;
    public static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    private static final int CERT_PART = 200;

    private static Card card;
    private static boolean inserted = true;

    private String answer;

    public SIMHelper(Context context) {
    }

    /** Whether a card is there. */
    public boolean isAvailable() {
        return inserted;
    }

    public boolean send(String command) {
        if (!inserted || command == null) {
            return false;
        }
        Card c = card();
        synchronized (c) {
            answer = c.process(command.toUpperCase());
        }
        return answer != null;
    }

    public String receive() {
        String a = answer;
        answer = null;
        return a;
    }

    /** The card's certificate (DER), which the bank registered when it issued the card. */
    public static byte[] cardCertificate() {
        return card().certificate.clone();
    }

    /** Puts the card in or takes it out (a user peeling the key off). */
    public static void setInserted(boolean in) {
        inserted = in;
    }

    /** A new card from the bank's counter: new key, new number, PIN INITIAL_PIN. */
    public static synchronized void issueNewCard() {
        card = new Card();
    }

    private static synchronized Card card() {
        if (card == null) {
            card = new Card();
        }
        return card;
    }

    private static final class Card {
        final KeyPair keys;
        final byte[] number = new byte[8];
        final byte[] certificate;
        String pin = INITIAL_PIN;
        boolean pinChanged;
        int triesLeft = MAX_TRIES;
        boolean pinGiven;
        int answers;
        int signatures;
        ByteArrayOutputStream toSign;
        int partsExpected;
        int partsSeen;

        Card() {
            try {
                SecureRandom random = new SecureRandom();
                // F0 00 06 10 0x xx xx xx: in hex, characters 5 to 8 are the issuing bank's code
                // 6100 (CardInfoActivity reads them), and the first byte keeps a reset command
                // (the number itself) apart from the other commands' shapes.
                random.nextBytes(number);
                number[0] = (byte) 0xF0;
                number[1] = 0;
                number[2] = 0x06;
                number[3] = 0x10;
                number[4] &= 0x0f;
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(1024, random);
                keys = generator.generateKeyPair();
                certificate = selfMadeCertificate();
            } catch (Exception e) {
                throw new IllegalStateException("the stand-in SIM key could not be made: " + e, e);
            }
        }

        private byte[] selfMadeCertificate() throws Exception {
            AlgorithmIdentifier algorithm =
                    new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE);
            X500Name name = new X500Name("CN=V-Key " + FileManager.bytesToHex(number) + ",O=Stand-in SIM key");
            long now = System.currentTimeMillis();
            V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
            tbs.setSerialNumber(new ASN1Integer(new BigInteger(1, number)));
            tbs.setSignature(algorithm);
            tbs.setIssuer(name);
            tbs.setSubject(name);
            tbs.setStartDate(new Time(new Date(now - 86400000L)));
            tbs.setEndDate(new Time(new Date(now + 10L * 365 * 86400000L)));
            tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.getPublic().getEncoded()));
            TBSCertificate body = tbs.generateTBSCertificate();
            Signature signer = Signature.getInstance(SIGNATURE_ALGORITHM);
            signer.initSign(keys.getPrivate());
            signer.update(body.getEncoded(ASN1Encoding.DER));
            ASN1EncodableVector cert = new ASN1EncodableVector();
            cert.add(body);
            cert.add(algorithm);
            cert.add(new DERBitString(signer.sign()));
            return new DERSequence(cert).getEncoded(ASN1Encoding.DER);
        }

        /** The answer to one command, or null when the card refuses to take it. */
        String process(String cmd) {
            if (!cmd.matches("[0-9A-F]*") || cmd.length() % 2 != 0) {
                return null;
            }
            byte[] b = FileManager.hexToBytes(cmd);
            if (b.length == 0) {
                return status();
            }
            if (b.length == 1) {
                return certificatePart(b[0] & 0xff);
            }
            if (isSignPart(b)) {
                return signPart(b);
            }
            int first = b[0] & 0xff;
            if (b.length == 1 + first) {
                return checkPin(Arrays.copyOfRange(b, 1, b.length));
            }
            if (b.length > 1 + first) {
                int second = b[1 + first] & 0xff;
                if (b.length == 2 + first + second) {
                    return changePin(Arrays.copyOfRange(b, 1, 1 + first),
                            Arrays.copyOfRange(b, 2 + first, b.length));
                }
            }
            return reset(cmd);
        }

        /** The four status bytes: tries left, PIN changed, blocked, PIN given. */
        private byte[] state() {
            return new byte[] {(byte) triesLeft, (byte) (pinChanged ? 1 : 0), (byte) (triesLeft == 0 ? 1 : 0),
                (byte) (pinGiven ? 1 : 0)};
        }

        private String status() {
            byte[] data = Arrays.copyOf(state(), 12);
            System.arraycopy(number, 0, data, 4, 8);
            return answer("9000", data);
        }

        private String certificatePart(int index) {
            int parts = (certificate.length + CERT_PART - 1) / CERT_PART;
            if (index >= parts) {
                return null;
            }
            int from = index * CERT_PART;
            int to = Math.min(certificate.length, from + CERT_PART);
            byte[] data = new byte[2 + to - from];
            data[0] = (byte) index;
            data[1] = (byte) parts;
            System.arraycopy(certificate, from, data, 2, to - from);
            return answer("9000", data);
        }

        /** A part of the data to sign: the next one expected, or a first part (II = 1) of a new run. */
        private boolean isSignPart(byte[] b) {
            if (b.length < 4) {
                return false;
            }
            int total = b[0] & 0xff, index = b[1] & 0xff, len = b[2] & 0xff;
            if (b.length != 3 + len || index < 1 || index > total) {
                return false;
            }
            boolean fullOrLast = len == 128 || index == total;
            if (toSign != null && index == partsSeen + 1 && total == partsExpected) {
                return fullOrLast;
            }
            return index == 1 && fullOrLast && (total == 1 || len == 128);
        }

        private String signPart(byte[] b) {
            int total = b[0] & 0xff, index = b[1] & 0xff;
            if (index == 1) {
                toSign = new ByteArrayOutputStream();
                partsExpected = total;
            }
            toSign.write(b, 3, b.length - 3);
            partsSeen = index;
            if (index < total) {
                return answer("9000", new byte[] { (byte) index });
            }
            byte[] data = toSign.toByteArray();
            toSign = null;
            partsSeen = 0;
            if (triesLeft == 0) {
                return null;
            }
            if (!pinGiven) {
                return null;
            }
            pinGiven = false;
            try {
                Signature signer = Signature.getInstance(SIGNATURE_ALGORITHM);
                signer.initSign(keys.getPrivate());
                signer.update(data);
                byte[] signature = signer.sign();
                signatures++;
                byte[] out = new byte[5 + signature.length];
                out[0] = (byte) (signatures >>> 24);
                out[1] = (byte) (signatures >>> 16);
                out[2] = (byte) (signatures >>> 8);
                out[3] = (byte) signatures;
                out[4] = 1;
                System.arraycopy(signature, 0, out, 5, signature.length);
                return answer("9000", out);
            } catch (Exception e) {
                return null;
            }
        }

        /** 0 = wrong; 1 = the ASCII digits; 2 = the digits as hex nibbles. */
        private int pinForm(byte[] given) {
            if (Arrays.equals(given, pin.getBytes(StandardCharsets.US_ASCII))) {
                return 1;
            }
            if (pin.length() % 2 == 0 && Arrays.equals(given, FileManager.hexToBytes(pin))) {
                return 2;
            }
            return 0;
        }

        private String checkPin(byte[] given) {
            if (triesLeft == 0) {
                return answer("6983", new byte[] { 0 });
            }
            if (pinForm(given) == 0) {
                triesLeft--;
                pinGiven = false;
                return answer(triesLeft == 0 ? "6983" : "63C" + Integer.toHexString(triesLeft),
                        new byte[] { (byte) triesLeft });
            }
            triesLeft = MAX_TRIES;
            pinGiven = true;
            return answer("9000", new byte[] { (byte) triesLeft });
        }

        private String changePin(byte[] old, byte[] fresh) {
            if (triesLeft == 0) {
                return answer("6983", new byte[] { 0 });
            }
            int form = pinForm(old);
            if (form == 0) {
                triesLeft--;
                return answer(triesLeft == 0 ? "6983" : "63C" + Integer.toHexString(triesLeft),
                        new byte[] { (byte) triesLeft });
            }
            String newPin = form == 1 ? new String(fresh, StandardCharsets.US_ASCII) : FileManager.bytesToHex(fresh);
            if (!newPin.matches("[0-9]{6}")) {
                return answer("6A80", new byte[] { (byte) triesLeft });
            }
            pin = newPin;
            pinChanged = true;
            triesLeft = MAX_TRIES;
            return answer("9000", new byte[] { (byte) triesLeft });
        }

        /** The answer: the four status bytes, then 1 = reset, 0 = not. */
        private String reset(String key) {
            boolean done = key.startsWith(FileManager.bytesToHex(number));
            if (done) {
                pin = INITIAL_PIN;
                pinChanged = false;
                triesLeft = MAX_TRIES;
            }
            byte[] data = Arrays.copyOf(state(), 5);
            data[4] = (byte) (done ? 1 : 0);
            return answer(done ? "9000" : "6A88", data);
        }

        private String answer(String status, byte[] data) {
            answers++;
            String count = Integer.toHexString(0x1000000 | (answers & 0xffffff)).substring(1);
            return status + count.toUpperCase() + FileManager.intToHex(data.length) + FileManager.bytesToHex(data);
        }
    }
}
