package app.tasks2

import android.content.Context
import androidx.viewpager.widget.ViewPager
import app.media.MediaSelectionOption
import app.editor2.MediaType2
import com.lanrovo.redwood.media.myaimedia.MyAIMediaFragment
import com.lanrovo.redwood.media.view.MyMediaFragment
import com.lanrovo.redwood.media.view.MyUploadsFragment
import com.lanrovo.redwood.media.view.StocksFragment
import com.lanrovo.jalvomex.R
import androidx.fragment.app.Fragment
import o6.d1_2
import androidx.fragment.app.FragmentManager

class MediaSelectionPagerAdapter(
    val fragmentManager: FragmentManager,
    mediaType: MediaType2,
    inputParams: MediaSelectionOption,
    context: Context
) : cb.a_2() {

    var currentFragment: Fragment? = null
    val fragments: hj0.b_2
    val titles: hj0.b_2
    var currentTransaction: o6.a_2? = null
    var executingPendingTransaction = false

    init {
        val isStocksVisible = inputParams.showStocks

        // Tab order is My media, then AI media if enabled, then Uploads. Stocks is inserted at
        // index 2. With both: My media, AI, Stocks, Uploads. Without AI: My media, Uploads,
        // Stocks.
        fragments = a.a_2.g(
            a.a_2.h().apply {
                add(
                    MyMediaFragment().apply {
                        q0(
                            nf.a_2.i(
                                Pair("media_type_key", mediaType),
                                Pair("media_selection_option_key", inputParams)
                            )
                        )
                    }
                )

                // The AI fragment gets no arguments.
                if (inputParams.showAiMedia) {
                    add(MyAIMediaFragment())
                }

                add(
                    MyUploadsFragment().apply {
                        q0(
                            nf.a_2.i(
                                Pair("media_type_key", mediaType),
                                Pair("media_selection_option_key", inputParams)
                            )
                        )
                    }
                )

                // The stocks tab always goes third.
                if (isStocksVisible) {
                    add(
                        2,
                        StocksFragment().apply {
                            // Stocks gets only the media type, not the selection option.
                            q0(nf.a_2.i(Pair("media_type_key", mediaType)))
                        }
                    )
                }
            }
        )

        // Titles follow the same conditions and insert position as `fragments`, so title i names
        // fragment i. Change both lists together.
        titles = a.a_2.g(
            a.a_2.h().apply {
                add(context.resources.getString(R.string.mediaSelection_myMedia))

                if (inputParams.showAiMedia) {
                    add(context.resources.getString(R.string.mediaSelection_my_ai_media))
                }

                add(context.resources.getString(R.string.mediaSelection_myUploads))

                if (isStocksVisible) {
                    add(2, context.resources.getString(R.string.mediaSelection_stocks))
                }
            }
        )
    }

    // Queues a detach of the fragment in the pending transaction.
    override fun a(`object`: Any) {
        // One transaction is created lazily and collects every detach until b() runs it.
        val fragmentHost = `object` as Fragment
        val fm = fragmentManager
        if (currentTransaction == null) {
            currentTransaction = o6.a_2(fm)
        }
        val tx = currentTransaction!!
        val fragmentManager = fragmentHost.b0
        // A fragment held by a different manager is rejected rather than detached here.
        if (fragmentManager != null && fragmentManager !== tx.r) {
            throw IllegalStateException("Cannot detach Fragment attached to a different FragmentManager. Fragment $fragmentHost" + " is already attached to a FragmentManager.")
        } else {
            tx.b(d1_2(6, fragmentHost))
            // The current fragment is dropped once it is detached.
            if (fragmentHost == currentFragment) {
                currentFragment = null
            }
        }
    }

    // Runs the pending transaction right away.
    override fun b() {
        val tx = currentTransaction
        if (tx != null) {
            // A reentrant call skips running the transaction but still clears it below.
            if (!executingPendingTransaction) {
                try {
                    executingPendingTransaction = true

                    if (tx.g) {
                        throw IllegalStateException("This transaction is already being added to the back stack")
                    } else {
                        tx.h = false
                        val manager = tx.r
                        manager.C(tx, true)
                    }

                } finally {
                    // The flag is reset even when the run throws.
                    executingPendingTransaction = false
                }
            }
            // Cleared so the next a() starts a fresh transaction.
            currentTransaction = null
        }
    }

    override fun c(container: ViewPager) {
        // -1 is View.NO_ID. A ViewPager without an id throws when an update starts.
        if (container.id == -1) {
            throw IllegalStateException("ViewPager with adapter $this requires a view id")
        }
    }
}
