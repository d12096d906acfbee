/*
 * Mutable box for a PublicServicePrx out parameter that declares its own value field instead of
 * extending Ice.Holder.
 */
package KK;

public final class PublicServicePrxHolder {
    public PublicServicePrxHolder() {
    }

    public PublicServicePrxHolder(PublicServicePrx value) {
        this.value = value;
    }

    public PublicServicePrx value;
}
