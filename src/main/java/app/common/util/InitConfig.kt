package app.common.util

/** Settings handed to CommonUtils.initialize by the host app; kept on the SDK config as given. */
class InitConfig
