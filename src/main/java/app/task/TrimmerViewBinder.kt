/*
 * Turns an inflated intro trimmer layout into a FragmentIntroVideoTrimmerBinding by looking up
 * each required child view by id, in a fixed order, and throwing as soon as one is absent. The
 * class extends Kotlin's FunctionReferenceImpl and implements (View) ->
 * FragmentIntroVideoTrimmerBinding, so the instance held in its companion can be passed wherever
 * such a binding function is expected. invoke nests one null check per view and reaches the
 * constructor only when all twelve lookups succeed.
 */
package app.task

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.lanrovo.redwood.templates.screen.single.IntroTrimAreaView
import com.lanrovo.jalvomex.R
import databinding.FragmentIntroVideoTrimmerBinding
import kotlin.jvm.internal.FunctionReferenceImpl
import views.findViewByIdRecursive

/**
 * Binds the intro video trimmer layout, failing on the first missing view.
 */
class TrimmerViewBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (View) -> FragmentIntroVideoTrimmerBinding {
    /**
     * The argument is the layout's root, and every lookup starts from it. It is also cast to
     * ConstraintLayout as the binding's root, which throws ClassCastException if the root is
     * another type, but only after every lookup has succeeded.
     */
    override fun invoke(value: View): FragmentIntroVideoTrimmerBinding {
        // The cast as RecyclerView? turns a missing view into null, but it throws
        // ClassCastException if the id resolves to a view of a different type. The same holds for
        // each lookup below, so a type change in the layout fails at the cast rather than in a
        // null branch.
        val buttonBarRecycler = value.findViewByIdRecursive(R.id.buttonBarRecycler) as RecyclerView?
        if (buttonBarRecycler != null) {
            // The lookup order fixes which id is reported: if both cancelButton and doneButton
            // were missing, the message would name cancelButton because it is checked first.
            val cancelButton = value.findViewByIdRecursive(R.id.cancelButton) as ImageButton?
            if (cancelButton != null) {
                val canvasView = value.findViewByIdRecursive(R.id.canvasView) as FrameLayout?
                if (canvasView != null) {
                    val canvasViewWrapper = value.findViewByIdRecursive(R.id.canvasViewWrapper) as ConstraintLayout?
                    if (canvasViewWrapper != null) {
                        // confirmButtonsContainer is checked for presence only. Its reference is
                        // neither stored nor passed to the binding, yet removing it from the
                        // layout still makes binding fail.
                        if (value.findViewByIdRecursive(R.id.confirmButtonsContainer) as RelativeLayout? != null) {
                            val doneButton = value.findViewByIdRecursive(R.id.doneButton) as ImageButton?
                            if (doneButton != null) {
                                val loaderView = value.findViewByIdRecursive(R.id.loaderView) as FrameLayout?
                                if (loaderView != null) {
                                    val pauseButton = value.findViewByIdRecursive(R.id.pauseButton) as ImageView?
                                    if (pauseButton != null) {
                                        val playButton = value.findViewByIdRecursive(R.id.playButton) as ImageView?
                                        if (playButton != null) {
                                            val playerView = value.findViewByIdRecursive(R.id.playerView) as PlayerView?
                                            if (playerView != null) {
                                                val trimArea = value.findViewByIdRecursive(R.id.trimArea) as IntroTrimAreaView?
                                                if (trimArea != null) {
                                                    val videoCard = value.findViewByIdRecursive(R.id.videoCard) as MaterialCardView?
                                                    if (videoCard != null) {
                                                        // Arguments are positional: the root, then eleven
                                                        // views in lookup order, without
                                                        // confirmButtonsContainer. cancelButton and
                                                        // doneButton are both ImageButton, pauseButton and
                                                        // playButton are both ImageView, and canvasView and
                                                        // loaderView are both FrameLayout. Swapping any of
                                                        // these pairs would still compile but wire the wrong
                                                        // view.
                                                        return FragmentIntroVideoTrimmerBinding(
                                                            value as ConstraintLayout,
                                                            buttonBarRecycler,
                                                            cancelButton,
                                                            canvasView,
                                                            canvasViewWrapper,
                                                            doneButton,
                                                            loaderView,
                                                            pauseButton,
                                                            playButton,
                                                            playerView,
                                                            trimArea,
                                                            videoCard,
                                                        )
                                                    } else {
                                                        // Each failure branch throws NullPointerException
                                                        // with a message carrying the full resource name
                                                        // from getResourceName. The else branches appear
                                                        // innermost first, so this one belongs to the last
                                                        // lookup, videoCard.
                                                        throw NullPointerException(
                                                            "Missing required view with ID: ${
                                                                value.resources.getResourceName(
                                                                    R.id.videoCard
                                                                )
                                                            }",
                                                        )
                                                    }
                                                } else {
                                                    // Reached when trimArea, an IntroTrimAreaView, is
                                                    // absent and the ten views before it were found.
                                                    throw NullPointerException(
                                                        "Missing required view with ID: ${
                                                            value.resources.getResourceName(
                                                                R.id.trimArea
                                                            )
                                                        }",
                                                    )
                                                }
                                            } else {
                                                // Reached when playerView is absent and the nine
                                                // views before it were found.
                                                throw NullPointerException(
                                                    "Missing required view with ID: ${
                                                        value.resources.getResourceName(
                                                            R.id.playerView
                                                        )
                                                    }",
                                                )
                                            }
                                        } else {
                                            throw NullPointerException(
                                                "Missing required view with ID: ${
                                                    value.resources.getResourceName(
                                                        R.id.playButton
                                                    )
                                                }",
                                            )
                                        }
                                    } else {
                                        throw NullPointerException(
                                            "Missing required view with ID: ${
                                                value.resources.getResourceName(
                                                    R.id.pauseButton
                                                )
                                            }",
                                        )
                                    }
                                } else {
                                    throw NullPointerException(
                                        "Missing required view with ID: ${
                                            value.resources.getResourceName(
                                                R.id.loaderView
                                            )
                                        }",
                                    )
                                }
                            } else {
                                throw NullPointerException(
                                    "Missing required view with ID: ${
                                        value.resources.getResourceName(
                                            R.id.doneButton
                                        )
                                    }",
                                )
                            }
                        } else {
                            // Thrown even though the container itself is not kept;
                            // canvasViewWrapper and the three views before it were found.
                            throw NullPointerException(
                                "Missing required view with ID: ${
                                    value.resources.getResourceName(
                                        R.id.confirmButtonsContainer
                                    )
                                }",
                            )
                        }
                    } else {
                        throw NullPointerException(
                            "Missing required view with ID: ${
                                value.resources.getResourceName(
                                    R.id.canvasViewWrapper
                                )
                            }",
                        )
                    }
                } else {
                    throw NullPointerException(
                        "Missing required view with ID: ${
                            value.resources.getResourceName(
                                R.id.canvasView
                            )
                        }",
                    )
                }
            } else {
                throw NullPointerException(
                    "Missing required view with ID: ${
                        value.resources.getResourceName(
                            R.id.cancelButton
                        )
                    }",
                )
            }
        } else {
            // A view holding none of the ids ends here, naming buttonBarRecycler, since it is
            // looked up first.
            throw NullPointerException(
                "Missing required view with ID: ${
                    value.resources.getResourceName(
                        R.id.buttonBarRecycler
                    )
                }",
            )
        }
    }

    companion object {
        /**
         * These constructor arguments go to FunctionReferenceImpl. Arity 1 matches the single View
         * parameter of invoke, and the owner class, the name bind and the JVM signature string are
         * what that base class records for the reference; flags is 0.
         */
        val binder = TrimmerViewBinder(
            1,
            FragmentIntroVideoTrimmerBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/lanrovo/redwood/templates/databinding/FragmentIntroVideoTrimmerBinding;",
            0,
        )
    }
}
