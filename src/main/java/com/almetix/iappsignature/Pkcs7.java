package com.almetix.iappsignature;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Detached PKCS#7 (CMS SignedData) signatures over raw data with RSA and SHA-256, and their
 * verification (with or without signed attributes, SHA-1 or SHA-256).
 */
public final class Pkcs7 {

    private static final byte[] OID_SIGNED_DATA = {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x02};
    private static final byte[] OID_DATA = {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x01};
    private static final byte[] OID_SHA256 = {0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01};
    private static final byte[] OID_SHA1 = {0x06, 0x05, 0x2B, 0x0E, 0x03, 0x02, 0x1A};
    private static final byte[] OID_RSA = {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x01};
    private static final byte[] OID_MESSAGE_DIGEST = {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x04};
    private static final byte[] NULL = {0x05, 0x00};

    private Pkcs7() {
    }

    /** A DER SignedData with the certificate and an RSA/SHA-256 signature of data. */
    public static byte[] sign(final byte[] data, final PrivateKey key, final X509Certificate cert) throws Exception {
        final Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(key);
        s.update(data);
        final byte[] sig = s.sign();
        final byte[] digestAlg = tlv(0x30, cat(OID_SHA256, NULL));
        final byte[] signerInfo = tlv(0x30, cat(
                tlv(0x02, new byte[] {1}),
                tlv(0x30, cat(cert.getIssuerX500Principal().getEncoded(), tlv(0x02, cert.getSerialNumber().toByteArray()))),
                digestAlg,
                tlv(0x30, cat(OID_RSA, NULL)),
                tlv(0x04, sig)));
        final byte[] signedData = tlv(0x30, cat(
                tlv(0x02, new byte[] {1}),
                tlv(0x31, digestAlg),
                tlv(0x30, OID_DATA),
                tlv(0xA0, cert.getEncoded()),
                tlv(0x31, signerInfo)));
        return tlv(0x30, cat(OID_SIGNED_DATA, tlv(0xA0, signedData)));
    }

    /** The certificates carried in a PKCS#7 blob (trailing zero padding is allowed). */
    public static List<X509Certificate> certificates(final byte[] p7) throws Exception {
        final byte[] der = trim(p7);
        final Collection<? extends java.security.cert.Certificate> cs =
                CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(der));
        final List<X509Certificate> out = new ArrayList<X509Certificate>();
        for (final java.security.cert.Certificate c : cs) {
            out.add((X509Certificate) c);
        }
        return out;
    }

    /** True when the first signer of the PKCS#7 blob signed exactly this data. */
    public static boolean verify(final byte[] data, final byte[] p7) throws Exception {
        final byte[] der = trim(p7);
        final Der contentInfo = new Der(der, 0);
        final Der signedData = contentInfo.child(1).child(0);
        final List<Der> sd = signedData.children();
        final Der signerInfos = sd.get(sd.size() - 1);
        final List<Der> si = signerInfos.child(0).children();
        final Der digestAlg = si.get(2);
        final boolean sha1 = Arrays.equals(digestAlg.child(0).raw(), OID_SHA1);
        final String hash = sha1 ? "SHA-1" : "SHA-256";
        Der signedAttrs = null;
        int idx = 3;
        if (si.get(3).tag == 0xA0) {
            signedAttrs = si.get(3);
            idx = 4;
        }
        final byte[] sigValue = si.get(idx + 1).value();
        final PublicKey pub = certificates(der).get(0).getPublicKey();
        final Signature s = Signature.getInstance((sha1 ? "SHA1" : "SHA256") + "withRSA");
        s.initVerify(pub);
        if (signedAttrs == null) {
            s.update(data);
            return s.verify(sigValue);
        }
        final byte[] want = MessageDigest.getInstance(hash).digest(data);
        boolean digestOk = false;
        for (final Der attr : signedAttrs.children()) {
            if (Arrays.equals(attr.child(0).raw(), OID_MESSAGE_DIGEST)) {
                digestOk = Arrays.equals(attr.child(1).child(0).value(), want);
            }
        }
        final byte[] attrs = signedAttrs.raw().clone();
        attrs[0] = 0x31;
        s.update(attrs);
        return digestOk && s.verify(sigValue);
    }

    private static byte[] trim(final byte[] p7) {
        final Der top = new Der(p7, 0);
        return Arrays.copyOfRange(p7, 0, top.end);
    }

    static byte[] tlv(final int tag, final byte[] value) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        final int n = value.length;
        if (n < 0x80) {
            out.write(n);
        } else {
            final byte[] len = BigInteger.valueOf(n).toByteArray();
            final int start = len[0] == 0 ? 1 : 0;
            out.write(0x80 | (len.length - start));
            out.write(len, start, len.length - start);
        }
        out.write(value, 0, n);
        return out.toByteArray();
    }

    static byte[] cat(final byte[]... parts) {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (final byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    /** One DER element inside a buffer. */
    static final class Der {
        final byte[] buf;
        final int start;
        final int tag;
        final int valueStart;
        final int end;

        Der(final byte[] buf, final int start) {
            this.buf = buf;
            this.start = start;
            this.tag = buf[start] & 0xFF;
            int p = start + 1;
            int len = buf[p++] & 0xFF;
            if (len >= 0x80) {
                final int n = len & 0x7F;
                len = 0;
                for (int i = 0; i < n; i++) {
                    len = (len << 8) | (buf[p++] & 0xFF);
                }
            }
            this.valueStart = p;
            this.end = p + len;
        }

        List<Der> children() {
            final List<Der> out = new ArrayList<Der>();
            int p = valueStart;
            while (p < end) {
                final Der d = new Der(buf, p);
                out.add(d);
                p = d.end;
            }
            return out;
        }

        Der child(final int i) {
            return children().get(i);
        }

        byte[] value() {
            return Arrays.copyOfRange(buf, valueStart, end);
        }

        byte[] raw() {
            return Arrays.copyOfRange(buf, start, end);
        }
    }
}
