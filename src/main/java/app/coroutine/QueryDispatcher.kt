/*
 * Runs one action chosen by opId on the argument of invoke, with the constructor's value string as
 * the action's only parameter. Branches 0, 1 and 9 to 14 pass an r3.b0_2 element, together with
 * value or fixed numbers, to r3 functions. Branches 2, 15 and 16 compare a field of the argument
 * with value, and branch 7 either keeps one of two strings or merges them. Every other branch
 * takes a qa.a_2, gets a statement for fixed SQL through Z0, binds value at index 1 with O, reads
 * inside try, and closes the statement in finally. The result type depends on the branch (Unit,
 * Boolean, Long?, Int, a string list or a mapped row), so each caller must know which opId it
 * built.
 */
package app.coroutine

/**
 * Runs one of several actions on its argument using [value]; [opId] selects the action.
 */
class QueryDispatcher(
    @JvmField val value: String,
    @JvmField val opId: Int
) : ai0.c_2 {

    /**
     * Any opId outside 0 to 28, negatives included, falls to the else branch and runs the
     * period_count update. Each branch casts o with an unchecked as, so an argument of the wrong
     * type for the chosen opId throws ClassCastException before any other call is made.
     */
    override fun invoke(o: Any?): Any? = when (opId) {
        // Branch 0 calls d with value and then i with the literal 5. Branches 1 and 10 make the
        // same two calls in the same order.
        0 -> {
            val element = o as r3.b0_2
            r3.y_2.d(element, value)
            r3.y_2.i(element, 5)
            Unit
        }

        // Makes the same calls as branch 0. Splitting the second call across lines changes
        // nothing.
        1 -> {
            val element = o as r3.b0_2
            r3.y_2.d(element, value)
            r3.y_2.i(
                element,
                5
            )
            Unit
        }

        // Returns true only when the image's network path equals value. Kotlin == on strings is
        // case-sensitive and null-safe, so a null path gives false and does not throw.
        2 -> {
            val element = o as com.lanrovo.core.model.obmelio.ReferenceImage
            element.getNetworkPath() == value
        }

        // Branch 3 asks whether any purchases row has sku_id equal to value. EXISTS yields a
        // single row holding 0 or 1, and that number becomes the Boolean result.
        3 -> {
            val db = o as qa.a_2
            var _result: Boolean
            val _stmt = app.gl.Z0("select exists(select 1 from purchases where sku_id = ?)")
            try {
                var _argIndex = 1
                _stmt.O(_argIndex, value)
                val _tmp: Boolean
                // When S0 returns true, column 0 is read as a long and any non-zero number counts
                // as true, so 1 gives true and 0 gives false. When S0 returns false, the result
                // falls back to false.
                if (_stmt.S0()) {
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(0).toInt()
                    _tmp = _tmp_1 != 0
                } else {
                    _tmp = false
                }
                _result = _tmp
            } finally {
                _stmt.close()
            }
            _result
        }

        // Branch 4 deletes every purchases row whose purchase_token equals value. S0 is called
        // once and its return value is ignored, so the branch yields Unit whether or not any row
        // matched.
        4 -> {
            val db_1 = o as qa.a_2
            val _stmt_1 = db_1.Z0("delete from purchases where purchase_token = ?")
            try {
                var _argIndex_1 = 1
                _stmt_1.O(_argIndex_1, value)
                val _tmp_2: Unit
                _stmt_1.S0()
                _tmp_2 = Unit
                _tmp_2
            } finally {
                _stmt_1.close()
            }
        }

        // Branch 5 sets is_backend_verified to 1 on every row with this purchase_token. No row
        // count is read, so the result does not show whether any row changed.
        5 -> {
            val db_2 = o as qa.a_2
            val _stmt_2 = db_2.Z0("update purchases set is_backend_verified = 1 where purchase_token =?")
            try {
                var _argIndex_2 = 1
                _stmt_2.O(_argIndex_2, value)
                val _tmp_3: Unit
                _stmt_2.S0()
                _tmp_3 = Unit
                _tmp_3
            } finally {
                _stmt_2.close()
            }
        }

        // Branch 6 builds a PurchaseEntity from the purchases row for this token. Each column
        // index comes from v20.d_2.w with the column's name, once and before S0 is called, and
        // those indices drive every read below.
        6 -> {
            val db_3 = o as qa.a_2
            val _stmt_3 = db_3.Z0("select * from purchases where purchase_token = ?")
            try {
                var _argIndex_3 = 1
                _stmt_3.O(_argIndex_3, value)
                val _columnIndexOfPurchaseToken = v20.d_2.w(_stmt_3, "purchase_token")
                val _columnIndexOfProjectId = v20.d_2.w(_stmt_3, "project_id")
                val _columnIndexOfIsBackendVerified =
                    v20.d_2.w(_stmt_3, "is_backend_verified")
                val _columnIndexOfSkuId = v20.d_2.w(_stmt_3, "sku_id")
                val _columnIndexOfPriceAmountMicros =
                    v20.d_2.w(_stmt_3, "price_amount_micros")
                val _columnIndexOfCurrencyCode =
                    v20.d_2.w(_stmt_3, "currency_code")
                val _columnIndexOfQuality =
                    v20.d_2.w(_stmt_3, "quality")
                val _result_1: app.billing.PurchaseEntity
                // Only the row reached by a single S0 call is mapped, even if the query matches
                // more than one row.
                if (_stmt_3.S0()) {
                    val _tmpPurchaseToken: String?
                    if (_stmt_3.isNull(_columnIndexOfPurchaseToken)) {
                        _tmpPurchaseToken = null
                    } else {
                        _tmpPurchaseToken = _stmt_3.s0(_columnIndexOfPurchaseToken)
                    }
                    // project_id, sku_id, price_amount_micros, currency_code and quality are read
                    // with no null check. Among these columns only purchase_token is tested with
                    // isNull before it is read.
                    val _tmpProjectId: Long
                    _tmpProjectId = _stmt_3.getLong(_columnIndexOfProjectId)
                    val _tmpIsBackendVerified: Boolean
                    val _tmp_4: Int
                    // is_backend_verified is stored as an integer, and any non-zero value maps to
                    // true. The 1 that branch 5 writes therefore reads back as true.
                    _tmp_4 = _stmt_3.getLong(_columnIndexOfIsBackendVerified).toInt()
                    _tmpIsBackendVerified = _tmp_4 != 0
                    val _tmpSkuId: String
                    _tmpSkuId = _stmt_3.s0(_columnIndexOfSkuId)
                    val _tmpPriceAmountMicros: Long
                    _tmpPriceAmountMicros = _stmt_3.getLong(_columnIndexOfPriceAmountMicros)
                    val _tmpCurrencyCode: String
                    _tmpCurrencyCode = _stmt_3.s0(_columnIndexOfCurrencyCode)
                    val _tmpQuality: Int
                    // quality is read as a long and narrowed with toInt, which keeps only the low
                    // 32 bits of any value outside the Int range.
                    _tmpQuality = _stmt_3.getLong(_columnIndexOfQuality).toInt()
                    _result_1 = app.billing.PurchaseEntity(
                        _tmpPurchaseToken,
                        _tmpProjectId,
                        _tmpIsBackendVerified,
                        _tmpSkuId,
                        _tmpPriceAmountMicros,
                        _tmpCurrencyCode,
                        _tmpQuality
                    )
                } else {
                    // A token with no row ends in the IllegalStateException from error(). It is
                    // thrown inside try, so finally still closes the statement. Callers get an
                    // exception here, never null.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.lanrovo.videocore.premium.PurchaseEntity'.")
                }
                _result_1
            } finally {
                _stmt_3.close()
            }
        }

        // Branch 7 takes a string. When ji0.n_2.i0 returns true for it, the longer of it and value
        // is kept, and a tie keeps the incoming string. For example, lengths 4 and 4 keep the
        // incoming string, and 3 against 5 keeps value. Otherwise value and the string go to
        // Tuple.merge in that order.
        7 -> {
            val string = o as String
            if (ji0.n_2.i0(string)) {
                if (string.length >= value.length) string else value
            } else Tuple.merge(value, string)
        }

        // Branch 8 works like branch 3 but on supported_mimes. It is true only when a row with
        // mime equal to value exists, and it falls back to false when S0 returns false.
        8 -> {
            val db_4 = o as qa.a_2
            var _result_2: Boolean
            val _stmt_4 = db_4.Z0("select exists(select 1 from supported_mimes where mime = ?)")
            try {
                var _argIndex_4 = 1
                _stmt_4.O(_argIndex_4, value)
                val _tmp_5: Boolean
                if (_stmt_4.S0()) {
                    val _tmp_6: Int
                    _tmp_6 = _stmt_4.getLong(0).toInt()
                    _tmp_5 = _tmp_6 != 0
                } else {
                    _tmp_5 = false
                }
                _result_2 = _tmp_5
                _result_2
            } finally {
                _stmt_4.close()
            }
        }

        // Branch 9 passes the element and value to g and returns Unit. Branch 12 makes the same
        // call.
        9 -> {
            r3.y_2.g(o as r3.b0_2, value)
            Unit
        }

        10 -> {
            val element_1 = o as r3.b0_2
            r3.y_2.d(element_1, value)
            r3.y_2.i(element_1, 5)
            Unit
        }

        // Branch 11 calls g with value first and then l with the literal 0.0f, both on the same
        // element.
        11 -> {
            val element_3 = o as r3.b0_2
            r3.y_2.g(element_3, value)
            r3.y_2.l(element_3, 0.0f)
            Unit
        }

        12 -> {
            r3.y_2.g(o as r3.b0_2, value)
            Unit
        }

        // Branch 13 calls f with 1 first and then g with value, so the fixed number goes in before
        // value, the opposite order to branch 11.
        13 -> {
            val element_2 = o as r3.b0_2
            r3.y_2.f(element_2, 1)
            r3.y_2.g(element_2, value)
            Unit
        }

        // Branch 14 calls b on the element itself, with r3.w_2.L as the first argument and value
        // as the second.
        14 -> {
            val element_4 = o as r3.b0_2
            element_4.b(
                r3.w_2.L,
                value
            )
            Unit
        }

        // Branch 15 is a predicate that returns true when field g of the lh0.k argument equals
        // value.
        15 -> {
            val pair = o as lh0.k
            pair.g == value
        }

        // Branch 16 returns true for a TrackedGenAiGeneration whose genMivoViaHash equals value,
        // which makes it usable as a filter or find predicate.
        16 -> {
            val item = o as app.genai.TrackedGenAiGeneration
            item.genMivoViaHash == value
        }

        // Branch 17 reports whether any dependency row has value as its prerequisite_id.
        // COUNT(*)>0 always yields one row, so the false fallback is reached only when S0 returns
        // false.
        17 -> {
            val db_5 = o as qa.a_2
            var _result_3: Boolean
            val _stmt_5 = db_5.Z0("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?")
            try {
                var _argIndex_5 = 1
                _stmt_5.O(_argIndex_5, value)
                val _tmp_7: Boolean
                if (_stmt_5.S0()) {
                    val _tmp_8: Int
                    _tmp_8 = _stmt_5.getLong(0).toInt()
                    _tmp_7 = _tmp_8 != 0
                } else {
                    _tmp_7 = false
                }
                _result_3 = _tmp_7
                _result_3
            } finally {
                _stmt_5.close()
            }
        }

        // Branch 18 collects the work_spec_id of every dependency row whose prerequisite_id is
        // value. S0 is called until it returns false, and each pass appends column 0, so no match
        // gives an empty list, not null.
        18 -> {
            val db_6 = o as qa.a_2
            val _stmt_6 = db_6.Z0("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?")
            try {
                var _argIndex_6 = 1
                _stmt_6.O(_argIndex_6, value)
                val _result_4 = ArrayList<String>()
                while (_stmt_6.S0()) {
                    val _item: String
                    // Column 0 is read with s0 and no null check, so every matching row must hold
                    // a work_spec_id.
                    _item = _stmt_6.s0(0)
                    _result_4.add(_item)
                }
                _result_4
            } finally {
                _stmt_6.close()
            }
        }

        // Branch 19 is true when spec value has no dependency whose prerequisite is a workspec row
        // with a state other than 2. With no dependency rows COUNT(*)=0 holds, so a spec with no
        // prerequisites gives true. For example, two prerequisites in states 2 and 0 count 1 and
        // give false.
        19 -> {
            val db_7 = o as qa.a_2
            var _result_5: Boolean
            val _stmt_7 =
                db_7.Z0("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
            try {
                var _argIndex_7 = 1
                _stmt_7.O(_argIndex_7, value)
                val _tmp_9: Boolean
                if (_stmt_7.S0()) {
                    val _tmp_10: Int
                    _tmp_10 = _stmt_7.getLong(0).toInt()
                    _tmp_9 = _tmp_10 != 0
                } else {
                    _tmp_9 = false
                }
                _result_5 = _tmp_9
                _result_5
            } finally {
                _stmt_7.close()
            }
        }

        // Branch 20 reads long_value from Preference for the key value. A missing row and a stored
        // SQL NULL both give null, so the result alone cannot tell them apart.
        20 -> {
            val db_8 = o as qa.a_2
            var _result_6: Long?
            val _stmt_8 = db_8.Z0("SELECT long_value FROM Preference where `key`=?")
            try {
                var _argIndex_8 = 1
                _stmt_8.O(_argIndex_8, value)
                val _tmp_11: Long?
                if (_stmt_8.S0()) {
                    val _tmp_12: Long?
                    if (_stmt_8.isNull(0)) {
                        _tmp_12 = null
                    } else {
                        _tmp_12 = _stmt_8.getLong(0)
                    }
                    _tmp_11 = _tmp_12
                } else {
                    _tmp_11 = null
                }
                _result_6 = _tmp_11
                _result_6
            } finally {
                _stmt_8.close()
            }
        }

        // Branch 21 deletes the SystemIdInfo rows for work spec id value and yields Unit, with no
        // count of removed rows.
        21 -> {
            val db_9 = o as qa.a_2
            val _stmt_9 = db_9.Z0("DELETE FROM SystemIdInfo where work_spec_id=?")
            try {
                var _argIndex_9 = 1
                _stmt_9.O(_argIndex_9, value)
                val _tmp_13: Unit
                _stmt_9.S0()
                _tmp_13 = Unit
                _tmp_13
            } finally {
                _stmt_9.close()
            }
        }

        // Branch 22 lists every name in workname for this work spec id, in the order the statement
        // returns them. An id with no names gives an empty list.
        22 -> {
            val db_10 = o as qa.a_2
            val _stmt_10 = db_10.Z0("SELECT name FROM workname WHERE work_spec_id=?")
            try {
                var _argIndex_10 = 1
                _stmt_10.O(_argIndex_10, value)
                val _result_7 = ArrayList<String>()
                while (_stmt_10.S0()) {
                    val _item_1: String
                    _item_1 = _stmt_10.s0(0)
                    _result_7.add(_item_1)
                }
                _result_7
            } finally {
                _stmt_10.close()
            }
        }

        // Branch 23 removes the WorkProgress rows for this work spec id. Like the other deletes,
        // it reads no count and returns Unit.
        23 -> {
            val db_11 = o as qa.a_2
            val _stmt_11 = db_11.Z0("DELETE from WorkProgress where work_spec_id=?")
            try {
                var _argIndex_11 = 1
                _stmt_11.O(_argIndex_11, value)
                val _tmp_14: Unit
                _stmt_11.S0()
                _tmp_14 = Unit
                _tmp_14
            } finally {
                _stmt_11.close()
            }
        }

        // Branch 24 maps the whole workspec row for id value into a zb.p_2. All column indices are
        // fetched by name from v20.d_2.w before S0 is first called.
        24 -> {
            val db_12 = o as qa.a_2
            val _stmt_12 = db_12.Z0("SELECT * FROM workspec WHERE id=?")
            try {
                var _argIndex_12 = 1
                _stmt_12.O(_argIndex_12, value)
                val _columnIndexOfId = v20.d_2.w(_stmt_12, "id")
                val _columnIndexOfState = v20.d_2.w(_stmt_12, "state")
                val _columnIndexOfWorkerClassName =
                    v20.d_2.w(_stmt_12, "worker_class_name")
                val _columnIndexOfInputMergerClassName =
                    v20.d_2.w(_stmt_12, "input_merger_class_name")
                val _columnIndexOfInput = v20.d_2.w(_stmt_12, "input")
                val _columnIndexOfOutput = v20.d_2.w(_stmt_12, "output")
                val _columnIndexOfInitialDelay =
                    v20.d_2.w(_stmt_12, "initial_delay")
                val _columnIndexOfIntervalDuration =
                    v20.d_2.w(_stmt_12, "interval_duration")
                val _columnIndexOfFlexDuration =
                    v20.d_2.w(_stmt_12, "flex_duration")
                val _columnIndexOfRunAttemptCount =
                    v20.d_2.w(_stmt_12, "run_attempt_count")
                val _columnIndexOfBackoffPolicy =
                    v20.d_2.w(_stmt_12, "backoff_policy")
                val _columnIndexOfBackoffDelayDuration =
                    v20.d_2.w(_stmt_12, "backoff_delay_duration")
                val _columnIndexOfLastEnqueueTime =
                    v20.d_2.w(_stmt_12, "last_enqueue_time")
                val _columnIndexOfMinimumRetentionDuration =
                    v20.d_2.w(_stmt_12, "minimum_retention_duration")
                val _columnIndexOfScheduleRequestedAt =
                    v20.d_2.w(_stmt_12, "schedule_requested_at")
                val _columnIndexOfRunInForeground =
                    v20.d_2.w(_stmt_12, "run_in_foreground")
                val _columnIndexOfOutOfQuotaPolicy =
                    v20.d_2.w(_stmt_12, "out_of_quota_policy")
                val _columnIndexOfPeriodCount =
                    v20.d_2.w(_stmt_12, "period_count")
                val _columnIndexOfGeneration =
                    v20.d_2.w(_stmt_12, "generation")
                val _columnIndexOfNextScheduleTimeOverride =
                    v20.d_2.w(
                        _stmt_12,
                        "next_schedule_time_override"
                    )
                val _columnIndexOfNextScheduleTimeOverrideGeneration =
                    v20.d_2.w(
                        _stmt_12,
                        "next_schedule_time_override_generation"
                    )
                val _columnIndexOfStopReason =
                    v20.d_2.w(_stmt_12, "stop_reason")
                val _columnIndexOfTraceTag =
                    v20.d_2.w(_stmt_12, "trace_tag")
                val _columnIndexOfBackoffOnSystemInterruptions =
                    v20.d_2.w(_stmt_12, "backoff_on_system_interruptions")
                val _columnIndexOfRequiredNetworkType =
                    v20.d_2.w(_stmt_12, "required_network_type")
                val _columnIndexOfRequiredNetworkRequest =
                    v20.d_2.w(_stmt_12, "required_network_request")
                val _columnIndexOfRequiresCharging =
                    v20.d_2.w(_stmt_12, "requires_charging")
                val _columnIndexOfRequiresDeviceIdle =
                    v20.d_2.w(_stmt_12, "requires_device_idle")
                val _columnIndexOfRequiresBatteryNotLow =
                    v20.d_2.w(_stmt_12, "requires_battery_not_low")
                val _columnIndexOfRequiresStorageNotLow =
                    v20.d_2.w(_stmt_12, "requires_storage_not_low")
                val _columnIndexOfTriggerContentUpdateDelay =
                    v20.d_2.w(_stmt_12, "trigger_content_update_delay")
                val _columnIndexOfTriggerMaxContentDelay =
                    v20.d_2.w(_stmt_12, "trigger_max_content_delay")
                val _columnIndexOfContentUriTriggers =
                    v20.d_2.w(_stmt_12, "content_uri_triggers")
                // Unlike branch 6, a missing row gives null here instead of an error, which is why
                // the result type is nullable.
                val _result_8: zb.p_2?
                if (_stmt_12.S0()) {
                    val _tmpId: String
                    _tmpId = _stmt_12.s0(_columnIndexOfId)
                    val _tmpState: rb.g0_2
                    val _tmp_15: Int
                    // state, backoff_policy, out_of_quota_policy and required_network_type are
                    // stored as integers. They are passed to hi0.v_2 functions x, u, w and v in
                    // turn to get their declared types.
                    _tmp_15 = _stmt_12.getLong(_columnIndexOfState).toInt()
                    _tmpState = hi0.v_2.x(_tmp_15)
                    val _tmpWorkerClassName: String
                    _tmpWorkerClassName = _stmt_12.s0(_columnIndexOfWorkerClassName)
                    val _tmpInputMergerClassName: String
                    _tmpInputMergerClassName = _stmt_12.s0(_columnIndexOfInputMergerClassName)
                    val _tmpInput: rb.h_2
                    val _tmp_16: ByteArray?
                    _tmp_16 = _stmt_12.getBlob(_columnIndexOfInput)
                    _tmpInput = com.bumptech.glide.c_2.h(_tmp_16)
                    val _tmpOutput: rb.h_2
                    val _tmp_17: ByteArray?
                    _tmp_17 = _stmt_12.getBlob(_columnIndexOfOutput)
                    _tmpOutput = com.bumptech.glide.c_2.h(_tmp_17)
                    val _tmpInitialDelay: Long
                    _tmpInitialDelay = _stmt_12.getLong(_columnIndexOfInitialDelay)
                    val _tmpIntervalDuration: Long
                    _tmpIntervalDuration = _stmt_12.getLong(_columnIndexOfIntervalDuration)
                    val _tmpFlexDuration: Long
                    _tmpFlexDuration = _stmt_12.getLong(_columnIndexOfFlexDuration)
                    val _tmpRunAttemptCount: Int
                    _tmpRunAttemptCount = _stmt_12.getLong(_columnIndexOfRunAttemptCount).toInt()
                    val _tmpBackoffPolicy: rb.a_2
                    val _tmp_18: Int
                    _tmp_18 = _stmt_12.getLong(_columnIndexOfBackoffPolicy).toInt()
                    _tmpBackoffPolicy = hi0.v_2.u(_tmp_18)
                    val _tmpBackoffDelayDuration: Long
                    _tmpBackoffDelayDuration = _stmt_12.getLong(_columnIndexOfBackoffDelayDuration)
                    val _tmpLastEnqueueTime: Long
                    _tmpLastEnqueueTime = _stmt_12.getLong(_columnIndexOfLastEnqueueTime)
                    val _tmpMinimumRetentionDuration: Long
                    _tmpMinimumRetentionDuration =
                        _stmt_12.getLong(_columnIndexOfMinimumRetentionDuration)
                    val _tmpScheduleRequestedAt: Long
                    _tmpScheduleRequestedAt = _stmt_12.getLong(_columnIndexOfScheduleRequestedAt)
                    val _tmpRunInForeground: Boolean
                    val _tmp_19: Int
                    _tmp_19 = _stmt_12.getLong(_columnIndexOfRunInForeground).toInt()
                    _tmpRunInForeground = _tmp_19 != 0
                    val _tmpOutOfQuotaPolicy: rb.e0_2
                    val _tmp_20: Int
                    _tmp_20 = _stmt_12.getLong(_columnIndexOfOutOfQuotaPolicy).toInt()
                    _tmpOutOfQuotaPolicy = hi0.v_2.w(_tmp_20)
                    val _tmpPeriodCount: Int
                    _tmpPeriodCount = _stmt_12.getLong(_columnIndexOfPeriodCount).toInt()
                    val _tmpGeneration: Int
                    _tmpGeneration = _stmt_12.getLong(_columnIndexOfGeneration).toInt()
                    val _tmpNextScheduleTimeOverride: Long
                    _tmpNextScheduleTimeOverride =
                        _stmt_12.getLong(_columnIndexOfNextScheduleTimeOverride)
                    val _tmpNextScheduleTimeOverrideGeneration: Int
                    val _tmp_21: Int
                    _tmp_21 = _stmt_12.getLong(_columnIndexOfNextScheduleTimeOverrideGeneration).toInt()
                    _tmpNextScheduleTimeOverrideGeneration = _tmp_21
                    val _tmpStopReason: Int
                    _tmpStopReason = _stmt_12.getLong(_columnIndexOfStopReason).toInt()
                    // trace_tag and backoff_on_system_interruptions are the only columns in this
                    // branch tested for SQL NULL. A NULL interruptions flag stays null instead of
                    // becoming false, while 0 becomes false and any other number true.
                    val _tmpTraceTag: String?
                    if (_stmt_12.isNull(_columnIndexOfTraceTag)) {
                        _tmpTraceTag = null
                    } else {
                        _tmpTraceTag = _stmt_12.s0(_columnIndexOfTraceTag)
                    }
                    val _tmpBackoffOnSystemInterruptions: Boolean?
                    val _tmp_22: Int?
                    if (_stmt_12.isNull(_columnIndexOfBackoffOnSystemInterruptions)) {
                        _tmp_22 = null
                    } else {
                        _tmp_22 = _stmt_12.getLong(_columnIndexOfBackoffOnSystemInterruptions).toInt()
                    }
                    _tmpBackoffOnSystemInterruptions = _tmp_22?.let { it != 0 }
                    val _tmpRequiredNetworkType: rb.y_2
                    val _tmp_23: Int
                    _tmp_23 = _stmt_12.getLong(_columnIndexOfRequiredNetworkType).toInt()
                    _tmpRequiredNetworkType = hi0.v_2.v(_tmp_23)
                    // The required_network_request and content_uri_triggers blobs are read as
                    // non-null ByteArray and passed to hi0.v_2.D and hi0.v_2.f.
                    val _tmpRequiredNetworkRequest: ac.k
                    val _tmp_24: ByteArray
                    _tmp_24 = _stmt_12.getBlob(_columnIndexOfRequiredNetworkRequest)
                    _tmpRequiredNetworkRequest =
                        hi0.v_2.D(_tmp_24)
                    val _tmpRequiresCharging: Boolean
                    val _tmp_25: Int
                    _tmp_25 = _stmt_12.getLong(_columnIndexOfRequiresCharging).toInt()
                    _tmpRequiresCharging = _tmp_25 != 0
                    val _tmpRequiresDeviceIdle: Boolean
                    val _tmp_26: Int
                    _tmp_26 = _stmt_12.getLong(_columnIndexOfRequiresDeviceIdle).toInt()
                    _tmpRequiresDeviceIdle = _tmp_26 != 0
                    val _tmpRequiresBatteryNotLow: Boolean
                    val _tmp_27: Int
                    _tmp_27 = _stmt_12.getLong(_columnIndexOfRequiresBatteryNotLow).toInt()
                    _tmpRequiresBatteryNotLow = _tmp_27 != 0
                    val _tmpRequiresStorageNotLow: Boolean
                    val _tmp_28: Int
                    _tmp_28 = _stmt_12.getLong(_columnIndexOfRequiresStorageNotLow).toInt()
                    _tmpRequiresStorageNotLow = _tmp_28 != 0
                    val _tmpTriggerContentUpdateDelay: Long
                    _tmpTriggerContentUpdateDelay =
                        _stmt_12.getLong(_columnIndexOfTriggerContentUpdateDelay)
                    val _tmpTriggerMaxContentDelay: Long
                    _tmpTriggerMaxContentDelay =
                        _stmt_12.getLong(_columnIndexOfTriggerMaxContentDelay)
                    val _tmp_29: ByteArray
                    _tmp_29 = _stmt_12.getBlob(_columnIndexOfContentUriTriggers)
                    val _tmpContentUriTriggers = hi0.v_2.f(_tmp_29)
                    // The nine constraint values are first grouped into an rb.e_2. That object is
                    // passed to zb.p_2 as one argument, between flex duration and run attempt
                    // count.
                    val _tmpConstraints: rb.e_2
                    _tmpConstraints = rb.e_2(
                        _tmpRequiredNetworkRequest,
                        _tmpRequiredNetworkType,
                        _tmpRequiresCharging,
                        _tmpRequiresDeviceIdle,
                        _tmpRequiresBatteryNotLow,
                        _tmpRequiresStorageNotLow,
                        _tmpTriggerContentUpdateDelay,
                        _tmpTriggerMaxContentDelay,
                        _tmpContentUriTriggers
                    )
                    // The arguments must stay in this exact order. Several neighbours share the
                    // type Long, Int or Boolean, so swapping two of them would still compile but
                    // store values in the wrong fields.
                    _result_8 = zb.p_2(
                        _tmpId, _tmpState, _tmpWorkerClassName, _tmpInputMergerClassName, _tmpInput,
                        _tmpOutput, _tmpInitialDelay, _tmpIntervalDuration, _tmpFlexDuration, _tmpConstraints,
                        _tmpRunAttemptCount, _tmpBackoffPolicy, _tmpBackoffDelayDuration, _tmpLastEnqueueTime,
                        _tmpMinimumRetentionDuration, _tmpScheduleRequestedAt, _tmpRunInForeground,
                        _tmpOutOfQuotaPolicy, _tmpPeriodCount, _tmpGeneration, _tmpNextScheduleTimeOverride,
                        _tmpNextScheduleTimeOverrideGeneration, _tmpStopReason, _tmpTraceTag,
                        _tmpBackoffOnSystemInterruptions
                    )
                } else {
                    _result_8 = null
                }
                _result_8
            } finally {
                _stmt_12.close()
            }
        }

        // Branch 25 returns only the state of workspec value. It gives null when S0 returns false
        // or when state is SQL NULL; otherwise the integer goes through hi0.v_2.x, the same
        // conversion branch 24 uses.
        25 -> {
            val db_13 = o as qa.a_2
            val _stmt_13 = db_13.Z0("SELECT state FROM workspec WHERE id=?")
            try {
                var _argIndex_13 = 1
                _stmt_13.O(_argIndex_13, value)
                val _result_9: rb.g0_2?
                if (_stmt_13.S0()) {
                    val _tmp_30: Int?
                    if (_stmt_13.isNull(0)) {
                        _tmp_30 = null
                    } else {
                        _tmp_30 = _stmt_13.getLong(0).toInt()
                    }
                    val _tmp_31: Int? = _tmp_30
                    if (_tmp_31 == null) {
                        _result_9 = null
                    } else {
                        _result_9 = hi0.v_2.x(_tmp_31)
                    }
                } else {
                    _result_9 = null
                }
                _result_9
            } finally {
                _stmt_13.close()
            }
        }

        // Branch 26 lists the ids of work specs that carry the name value, skipping states 2, 3
        // and 5. The workname subquery links names to specs, and no match gives an empty list.
        26 -> {
            val db_14 = o as qa.a_2
            val _stmt_14 =
                db_14.Z0("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5) AND id IN (SELECT work_spec_id FROM workname WHERE name=?)")
            try {
                var _argIndex_14 = 1
                _stmt_14.O(_argIndex_14, value)
                val _result_10 = ArrayList<String>()
                while (_stmt_14.S0()) {
                    val _item_2: String
                    _item_2 = _stmt_14.s0(0)
                    _result_10.add(_item_2)
                }
                _result_10
            } finally {
                _stmt_14.close()
            }
        }

        // Branch 27 sets state to 5 for workspec value. It sets stop_reason to 1 if the old state
        // was 1 and to -256 otherwise. SQL evaluates the CASE against the row's old state, so the
        // later state=5 in the SET list does not change which value is chosen.
        27 -> {
            val db_15 = o as qa.a_2
            var _result_11: Int
            val _stmt_15 =
                db_15.Z0("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?")
            try {
                var _argIndex_15 = 1
                _stmt_15.O(_argIndex_15, value)
                val _tmp_32: Unit
                _stmt_15.S0()
                _tmp_32 = Unit
                // After S0, the Int returned by uw.a_2.r on the same db becomes the branch result.
                // The call runs inside try, before finally closes the statement.
                _result_11 = uw.a_2.r(db_15)
                _result_11
            } finally {
                _stmt_15.close()
            }
        }

        // Branch 28 resets run_attempt_count to 0 for this id and, like branch 27, returns the Int
        // from uw.a_2.r(db).
        28 -> {
            val db_16 = o as qa.a_2
            var _result_12: Int
            val _stmt_16 = db_16.Z0("UPDATE workspec SET run_attempt_count=0 WHERE id=?")
            try {
                var _argIndex_16 = 1
                _stmt_16.O(_argIndex_16, value)
                val _tmp_33: Unit
                _stmt_16.S0()
                _tmp_33 = Unit
                _result_12 = uw.a_2.r(db_16)
                _result_12
            } finally {
                _stmt_16.close()
            }
        }

        else -> {
            // The else branch adds one to period_count for workspec value and returns Unit. For
            // example, a stored count of 3 becomes 4, and an id with no row changes nothing.
            val db_17 = o as qa.a_2
            val _stmt_17 = db_17.Z0("UPDATE workspec SET period_count=period_count+1 WHERE id=?")
            try {
                var _argIndex_17 = 1
                _stmt_17.O(_argIndex_17, value)
                val _tmp_34: Unit
                _stmt_17.S0()
                _tmp_34 = Unit
                _tmp_34
            } finally {
                _stmt_17.close()
            }
        }
    }
}
