// Stand-in for com.elnovex.eink.data.Editable of the ink engine (came without source): the
// readable name of an editable node sequence (every data.e is an Editable).
package com.elnovex.eink.data;

public interface Editable extends DataItem {
}
