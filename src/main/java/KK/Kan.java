/*
 * Ice interface that combines Ice.Object with _KanOperations and _KanOperationsNC under the static
 * id ::KK::Kan.
 */
package KK;

public interface Kan extends Ice.Object, _KanOperations, _KanOperationsNC {
    public static final String ice_staticId = "::KK::Kan";

    static final long serialVersionUID = -150260359L;
}
