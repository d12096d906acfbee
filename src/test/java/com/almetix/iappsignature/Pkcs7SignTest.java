/*
 * Tests the PKCS#7 sign and verify path end to end. The first test builds a PKCS12 file in a
 * temporary folder from a fresh RSA key and a hand-encoded self-signed certificate, signs data
 * through SignatureTask and PFXUtil, and checks the result with SignTask. The second test
 * assembles a SignedData structure byte by byte with Pkcs7.tlv and Pkcs7.cat. Its signed
 * attributes carry a SHA-1 digest of the data, and the test checks that Pkcs7.verify accepts that
 * data and rejects any other.
 */
package com.almetix.iappsignature;

import static com.almetix.iappsignature.Pkcs7.cat;
import static com.almetix.iappsignature.Pkcs7.tlv;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.almetix.iapppdf.company.signature.SignTask;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class Pkcs7SignTest {

    /**
     * A complete DER element with its tag and length, so it can be concatenated as is. Together
     * with NULL it forms the algorithm identifier used twice in the certificate.
     */
    private static final byte[] OID_SHA256_RSA = {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x0B};
    /**
     * The DER NULL that follows an algorithm OID as its parameters.
     */
    private static final byte[] NULL = {0x05, 0x00};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each test generates its own 2048-bit RSA pair, so no key material is shared between tests.
     */
    private static KeyPair keyPair() throws Exception {
        final KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        return g.generateKeyPair();
    }

    /** A self-signed certificate for the key pair. */
    private static X509Certificate certificate(final KeyPair kp, final String cn) throws Exception {
        // The same identifier goes inside the signed body and after it, because X.509 requires the
        // two to match.
        final byte[] alg = tlv(0x30, cat(OID_SHA256_RSA, NULL));
        // A Name with one RDN holding a single attribute whose value is cn as a UTF8String (tag
        // 0x0C).
        final byte[] name = tlv(0x30, tlv(0x31, tlv(0x30, cat(new byte[] {0x06, 0x03, 0x55, 0x04, 0x03},
                tlv(0x0C, cn.getBytes("UTF-8"))))));
        // Validity as two UTCTime elements (tag 0x17) built from fixed ASCII strings.
        final byte[] validity = tlv(0x30, cat(tlv(0x17, "250101000000Z".getBytes("US-ASCII")),
                tlv(0x17, "351231235959Z".getBytes("US-ASCII"))));
        // The to-be-signed body: an explicit [0] version wrapping INTEGER 2, a serial number, the
        // algorithm, and issuer and subject both set to name, which makes it self-signed. The
        // public key's getEncoded supplies the SubjectPublicKeyInfo.
        final byte[] tbs = tlv(0x30, cat(tlv(0xA0, tlv(0x02, new byte[] {2})), tlv(0x02, new byte[] {0x12, 0x34}),
                alg, name, validity, name, kp.getPublic().getEncoded()));
        final Signature s = Signature.getInstance("SHA256withRSA");
        s.initSign(kp.getPrivate());
        s.update(tbs);
        // The BIT STRING gets a leading 0 byte for its unused-bit count. CertificateFactory then
        // parses the DER, so a malformed encoding fails here instead of in a later assertion.
        final byte[] der = tlv(0x30, cat(tbs, alg, tlv(0x03, cat(new byte[] {0}, s.sign()))));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
    }

    /**
     * Feeds data and signature to SignTask. The tests expect verifyP7SignData to return 0 for a
     * match and -1 for changed data.
     */
    private static int verify(final byte[] data, final byte[] p7) {
        final SignTask task = new SignTask();
        task.setFileData(data);
        task.setSignatureData(p7);
        return task.verifyP7SignData();
    }

    @Test
    public void pfxKeySignsWhatVerifiesAndAChangedDocumentOrWrongPasswordFails() throws Exception {
        final KeyPair kp = keyPair();
        final KeyStore ks = KeyStore.getInstance("PKCS12");
        // load(null, null) initialises an empty in-memory store, which KeyStore requires before
        // setKeyEntry.
        ks.load(null, null);
        ks.setKeyEntry("signer", kp.getPrivate(), "secret".toCharArray(),
                new Certificate[] {certificate(kp, "Signer")});
        final File pfx = tmp.newFile("signer.pfx");
        final FileOutputStream out = new FileOutputStream(pfx);
        ks.store(out, "secret".toCharArray());
        out.close();

        // as the viewer signs a document's byte ranges with a PFX
        SignatureTask.getInstance().setMode(SignatureTask.SignMode.SOF);
        PFXUtil.getInstance(RuntimeEnvironment.getApplication()).setPFXInfo(pfx.getPath(), "secret");
        final byte[] data = "%PDF-1.4 byte ranges of the signed document".getBytes("ISO-8859-1");
        final byte[] p7 = SignatureTask.getInstance().sign(data);
        // the signature is stored zero-padded in the space the PDF reserves for it
        final byte[] stored = Arrays.copyOf(p7, new SignTask().getLength());

        // Verification succeeds on the zero-padded copy, so the padding past the DER structure
        // does not disturb it.
        assertEquals(0, verify(data, stored));
        final byte[] changed = data.clone();
        // Flipping the low bit of one byte is enough to make the digest differ.
        changed[5] ^= 1;
        assertEquals(-1, verify(changed, stored));

        PFXUtil.getInstance(RuntimeEnvironment.getApplication()).setPFXInfo(pfx.getPath(), "wrong");
        // With the wrong PFX password, sign returns null rather than throwing.
        assertNull(SignatureTask.getInstance().sign(data));
    }

    @Test
    public void signatureWithSignedAttributesChecksTheirDigestOfTheData() throws Exception {
        final KeyPair kp = keyPair();
        final X509Certificate cert = certificate(kp, "Other signer");
        final byte[] data = "document signed by another signer".getBytes("UTF-8");
        final byte[] sha1 = {0x06, 0x05, 0x2B, 0x0E, 0x03, 0x02, 0x1A};
        final byte[] messageDigest = {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x09, 0x04};
        // A single Attribute: the messageDigest OID and a SET holding an OCTET STRING with the
        // SHA-1 digest of data.
        final byte[] attrs = cat(tlv(0x30, cat(messageDigest,
                tlv(0x31, tlv(0x04, MessageDigest.getInstance("SHA-1").digest(data))))));
        final Signature s = Signature.getInstance("SHA1withRSA");
        s.initSign(kp.getPrivate());
        // The RSA signature covers the attributes encoded as a SET (0x31), while the SignerInfo
        // stores the same bytes under implicit [0] (0xA0). Signing the [0] form would not verify.
        s.update(tlv(0x31, attrs));
        final byte[] digestAlg = tlv(0x30, cat(sha1, NULL));
        // SignerInfo version 1: issuer and serial taken from cert, the digest algorithm, the
        // signed attributes, the signature algorithm, then the signature as an OCTET STRING.
        final byte[] signerInfo = tlv(0x30, cat(tlv(0x02, new byte[] {1}),
                tlv(0x30, cat(cert.getIssuerX500Principal().getEncoded(), tlv(0x02, cert.getSerialNumber().toByteArray()))),
                digestAlg, tlv(0xA0, attrs),
                tlv(0x30, cat(new byte[] {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x01, 0x01}, NULL)),
                tlv(0x04, s.sign())));
        // ContentInfo wrapping [0] SignedData. The encapsulated content holds only its type OID
        // and no content, so the data is detached and passed to Pkcs7.verify separately. The
        // certificate is in [0] and the single signer in the final SET.
        final byte[] p7 = tlv(0x30, cat(
                new byte[] {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x02},
                tlv(0xA0, tlv(0x30, cat(tlv(0x02, new byte[] {1}), tlv(0x31, digestAlg),
                        tlv(0x30, new byte[] {0x06, 0x09, 0x2A, (byte) 0x86, 0x48, (byte) 0x86, (byte) 0xF7, 0x0D, 0x01, 0x07, 0x01}),
                        tlv(0xA0, cert.getEncoded()), tlv(0x31, signerInfo))))));

        assertTrue(Pkcs7.verify(data, p7));
        // The attribute signature is still valid here, but the SHA-1 of the other text no longer
        // matches the messageDigest attribute.
        assertFalse(Pkcs7.verify("document changed after signing".getBytes("UTF-8"), p7));
    }
}
