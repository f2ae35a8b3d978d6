// Stand-in for the Baidu Map SDK's CoordType (not served).
package com.baidu.mapapi;

/**
 * Only BD09LL; the SDK also offers GCJ02.
 */
public enum CoordType {
    BD09LL
}
