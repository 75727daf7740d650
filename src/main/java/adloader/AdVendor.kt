package adloader

/** The ad vendor AdManager.createAdvertiser loads. */
enum class AdVendor { VENDOR_GRO, VENDOR_GOOGLE }
