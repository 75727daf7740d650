// Stand-in for the GroMore GDT adapter's MediationInitConfig (ByteDance repository, not Maven Central): the load settings handed to an adapter.
package com.bytedance.msdk.adapter.gdt.base.config;

public class MediationInitConfig {
}
