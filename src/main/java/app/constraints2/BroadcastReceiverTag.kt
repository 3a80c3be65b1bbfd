package app.constraints2

import app.logging.Logger2

object BroadcastReceiverTag {
    @JvmField
    val tag: String = Logger2.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
