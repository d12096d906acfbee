/*
 * Equality and hashing go through the DER object that toASN1Object builds on each call. Any
 * DEREncodable, not only a subclass, compares equal when its DER object is equal.
 */
package org.bouncycastle.asn1;

/**
 * ASN1Encodable是所有可编码的ASN1对象的基类
 * 
 * @see org.bouncycastle.asn1.DERObject#equals(Object)
 */
public abstract class ASN1Encodable implements DEREncodable
{
    public abstract DERObject toASN1Object();

    public DERObject getDERObject()
    {
        return toASN1Object();
    }

    public boolean equals(
        Object  o)
    {
        if (this == o)
        {
            return true;
        }

        if (!(o instanceof DEREncodable))
        {
            return false;
        }

        DEREncodable other = (DEREncodable)o;

        return this.toASN1Object().equals(other.getDERObject());
    }

    public int hashCode()
    {
        return this.toASN1Object().hashCode();
    }
}
