// Stand-in for com.elnovex.eink.data.DataItem of the ink engine (came without source): the
// readable name of a node sequence (every data.k is a DataItem).
package com.elnovex.eink.data;

public interface DataItem {
}
