// Stand-in for the npth crash SDK's body-compression choice (GZIP or DEFLATER) used by the upload helpers.
package com.bytedance.zw.wc.dw;

public enum CompressType {
    GZIP,
    DEFLATER
}
