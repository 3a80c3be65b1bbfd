/*
 * Binds the premium-subscriptions layout, holding its root and seventy-five other members as final
 * fields, one of them a nested binding. inflate creates the layout and hands the root to bind,
 * which resolves seventy-four ids one at a time. Once all are found, bind calls the
 * seventy-six-argument constructor; the first id it cannot resolve ends the walk with a
 * NullPointerException naming it. switcherLayout is never looked up: bind passes null for it, so
 * it is null on every instance bind returns. The forty-six-argument constructor sets the thirty
 * fields after topArea to null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.lanrovo.jalvomex.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds res/layout/fragment_premium_subscriptions.xml: one field a view of it, looked up by the view's id.
 */
public final class FragmentPremiumSubscriptionsBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind sets it by casting the view it was given, and that cast runs only
     * after all seventy-four lookups, so a root of the wrong type fails late with
     * ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    public final LinearLayout bottomContainer;

    public final TextView boxDescription;

    public final TextView boxTitle;

    /**
     * The business, lite and pro fields follow one pattern per group: a layout, its container, an
     * offer price and its container, an offer title, a price and its container, a small price and
     * a title. Each group also has an old price declared further down. Every one is found by its
     * own id, and nothing here ties a group's views together.
     */
    public final FrameLayout businessLayout;

    public final FrameLayout businessLayoutContainer;

    public final TextView businessOfferPrice;

    public final LinearLayout businessOfferPriceContainer;

    public final FrameLayout businessOfferTitle;

    public final TextView businessPrice;

    public final LinearLayout businessPriceContainer;

    public final TextView businessPriceSmall;

    public final TextView businessTitle;

    /**
     * closeButton is an ImageView looked up by its own id. The plain-View imageViewClose and
     * imageViewClosePanel further down are separate fields with separate ids.
     */
    public final ImageView closeButton;

    /**
     * container is a ConstraintLayout inside the root, not the root itself. bind finds it by id
     * among the root's descendants.
     */
    public final ConstraintLayout container;

    /**
     * gradient1 is kept as a plain View, so callers see only View methods without a cast.
     */
    public final View gradient1;

    public final FrameLayout liteLayout;

    public final FrameLayout liteLayoutContainer;

    public final TextView liteOfferPrice;

    public final LinearLayout liteOfferPriceContainer;

    public final FrameLayout liteOfferTitle;

    public final TextView litePrice;

    public final LinearLayout litePriceContainer;

    public final TextView litePriceSmall;

    public final TextView liteTitle;

    /**
     * loader has the AVLoadingIndicatorView library type. bind requires it like any other view, so
     * a layout without it cannot be bound, whatever the loader's visibility.
     */
    public final AVLoadingIndicatorView loader;

    /**
     * offerDisclaimer, offerDisclaimerPrice, periodOfferDisclaimerPrice and
     * smallOfferDisclaimerPrice are four independent lookups. None is found through another, so
     * each id must exist in the layout on its own.
     */
    public final LinearLayout offerDisclaimer;

    public final TextView offerDisclaimerPrice;

    /**
     * The three old-price fields sit apart from their groups in declaration order but are bound
     * the same way. They are looked up in this order too, business before lite before pro.
     */
    public final TextView oldBusinessPrice;

    public final TextView oldLitePrice;

    public final TextView oldProPrice;

    public final TextView periodOfferDisclaimerPrice;

    /**
     * playerView is a media3 PlayerView. This binding only finds it, and nothing here gives it a
     * player.
     */
    public final PlayerView playerView;

    public final FrameLayout proLayout;

    public final FrameLayout proLayoutContainer;

    public final TextView proOfferPrice;

    public final LinearLayout proOfferPriceContainer;

    public final FrameLayout proOfferTitle;

    public final TextView proPrice;

    public final LinearLayout proPriceContainer;

    public final TextView proPriceSmall;

    public final TextView proTitle;

    public final TextView smallOfferDisclaimerPrice;

    /**
     * A MaterialButton, so callers get the Material button API without casting.
     */
    public final MaterialButton subscribeButton;

    /**
     * Typed Object rather than a view type. bind passes null for it and never looks up an id, so
     * on instances from bind it is null and must not be dereferenced.
     */
    public final Object switcherLayout;

    public final LinearLayout topArea;

    /**
     * From here on the fields are set only by the seventy-six-argument constructor; the
     * forty-six-argument one sets all thirty to null, giving 46 + 30 = 76 fields in all. Most are
     * typed plain View, so callers cast before using widget methods.
     */
    public final View imageViewClose;

    public final View textViewPaywallPersonalInfoPolicy;

    public final View layoutPanel;

    public final View cardLite;

    public final View cardPremiumXl;

    public final View cardPremium;

    /**
     * Holds a nested binding, not a view. bind builds it from the view whose id is
     * recommendationTabs, so that view's children are reached through this object rather than
     * through fields of this class.
     */
    public final RecommendationTabsBinding recommendationTabs;

    public final View buttonContinue;

    public final View imageViewClosePanel;

    /**
     * textViewOldPrice through textViewStrikePrice form a group of seven: old price, discount
     * badge, price, per-month price, no-discount view, discount layout and strike price. The
     * Monthly and Yearly fields below repeat the same seven in the same order, each with its own
     * id. bind requires all twenty-one.
     */
    public final TextView textViewOldPrice;

    public final View viewDiscountBadge;

    public final TextView textViewPrice;

    public final TextView textViewPricePerMonth;

    public final View viewNoDiscount;

    public final View layoutDiscount;

    public final TextView textViewStrikePrice;

    /**
     * The Monthly group has the same seven roles as the group above, bound from ids that carry
     * Monthly in their name.
     */
    public final TextView textViewMonthlyOldPrice;

    public final View viewMonthlyDiscountBadge;

    public final TextView textViewMonthlyPrice;

    public final TextView textViewMonthlyPricePerMonth;

    public final View viewMonthlyNoDiscount;

    public final View layoutMonthlyDiscount;

    public final TextView textViewMonthlyStrikePrice;

    /**
     * The Yearly group has the same seven roles again. textViewYearlyStrikePrice closes it and is
     * the last field bind fills.
     */
    public final TextView textViewYearlyOldPrice;

    public final View viewYearlyDiscountBadge;

    public final TextView textViewYearlyPrice;

    public final TextView textViewYearlyPricePerMonth;

    public final View viewYearlyNoDiscount;

    public final View layoutYearlyDiscount;

    public final TextView textViewYearlyStrikePrice;

    /**
     * Takes the forty-six members up to topArea and sets the other thirty to null. bind does not
     * use this form, so an instance built here has no view from imageViewClose on and no
     * recommendationTabs binding.
     */
    public FragmentPremiumSubscriptionsBinding(ConstraintLayout rootView,
            LinearLayout bottomContainer,
            TextView boxDescription,
            TextView boxTitle,
            FrameLayout businessLayout,
            FrameLayout businessLayoutContainer,
            TextView businessOfferPrice,
            LinearLayout businessOfferPriceContainer,
            FrameLayout businessOfferTitle,
            TextView businessPrice,
            LinearLayout businessPriceContainer,
            TextView businessPriceSmall,
            TextView businessTitle,
            ImageView closeButton,
            ConstraintLayout container,
            View gradient1,
            FrameLayout liteLayout,
            FrameLayout liteLayoutContainer,
            TextView liteOfferPrice,
            LinearLayout liteOfferPriceContainer,
            FrameLayout liteOfferTitle,
            TextView litePrice,
            LinearLayout litePriceContainer,
            TextView litePriceSmall,
            TextView liteTitle,
            AVLoadingIndicatorView loader,
            LinearLayout offerDisclaimer,
            TextView offerDisclaimerPrice,
            TextView oldBusinessPrice,
            TextView oldLitePrice,
            TextView oldProPrice,
            TextView periodOfferDisclaimerPrice,
            PlayerView playerView,
            FrameLayout proLayout,
            FrameLayout proLayoutContainer,
            TextView proOfferPrice,
            LinearLayout proOfferPriceContainer,
            FrameLayout proOfferTitle,
            TextView proPrice,
            LinearLayout proPriceContainer,
            TextView proPriceSmall,
            TextView proTitle,
            TextView smallOfferDisclaimerPrice,
            MaterialButton subscribeButton,
            Object switcherLayout,
            LinearLayout topArea) {
        // Arguments are stored as given, with no null or type check.
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.boxDescription = boxDescription;
        this.boxTitle = boxTitle;
        this.businessLayout = businessLayout;
        this.businessLayoutContainer = businessLayoutContainer;
        this.businessOfferPrice = businessOfferPrice;
        this.businessOfferPriceContainer = businessOfferPriceContainer;
        this.businessOfferTitle = businessOfferTitle;
        this.businessPrice = businessPrice;
        this.businessPriceContainer = businessPriceContainer;
        this.businessPriceSmall = businessPriceSmall;
        this.businessTitle = businessTitle;
        this.closeButton = closeButton;
        this.container = container;
        this.gradient1 = gradient1;
        this.liteLayout = liteLayout;
        this.liteLayoutContainer = liteLayoutContainer;
        this.liteOfferPrice = liteOfferPrice;
        this.liteOfferPriceContainer = liteOfferPriceContainer;
        this.liteOfferTitle = liteOfferTitle;
        this.litePrice = litePrice;
        this.litePriceContainer = litePriceContainer;
        this.litePriceSmall = litePriceSmall;
        this.liteTitle = liteTitle;
        this.loader = loader;
        this.offerDisclaimer = offerDisclaimer;
        this.offerDisclaimerPrice = offerDisclaimerPrice;
        this.oldBusinessPrice = oldBusinessPrice;
        this.oldLitePrice = oldLitePrice;
        this.oldProPrice = oldProPrice;
        this.periodOfferDisclaimerPrice = periodOfferDisclaimerPrice;
        this.playerView = playerView;
        this.proLayout = proLayout;
        this.proLayoutContainer = proLayoutContainer;
        this.proOfferPrice = proOfferPrice;
        this.proOfferPriceContainer = proOfferPriceContainer;
        this.proOfferTitle = proOfferTitle;
        this.proPrice = proPrice;
        this.proPriceContainer = proPriceContainer;
        this.proPriceSmall = proPriceSmall;
        this.proTitle = proTitle;
        this.smallOfferDisclaimerPrice = smallOfferDisclaimerPrice;
        this.subscribeButton = subscribeButton;
        this.switcherLayout = switcherLayout;
        this.topArea = topArea;
        // Each of the thirty later fields is nulled explicitly, because Java requires every final
        // field to be assigned in every constructor.
        this.imageViewClose = null;
        this.textViewPaywallPersonalInfoPolicy = null;
        this.layoutPanel = null;
        this.cardLite = null;
        this.cardPremiumXl = null;
        this.cardPremium = null;
        this.recommendationTabs = null;
        this.buttonContinue = null;
        this.imageViewClosePanel = null;
        this.textViewOldPrice = null;
        this.viewDiscountBadge = null;
        this.textViewPrice = null;
        this.textViewPricePerMonth = null;
        this.viewNoDiscount = null;
        this.layoutDiscount = null;
        this.textViewStrikePrice = null;
        this.textViewMonthlyOldPrice = null;
        this.viewMonthlyDiscountBadge = null;
        this.textViewMonthlyPrice = null;
        this.textViewMonthlyPricePerMonth = null;
        this.viewMonthlyNoDiscount = null;
        this.layoutMonthlyDiscount = null;
        this.textViewMonthlyStrikePrice = null;
        this.textViewYearlyOldPrice = null;
        this.viewYearlyDiscountBadge = null;
        this.textViewYearlyPrice = null;
        this.textViewYearlyPricePerMonth = null;
        this.viewYearlyNoDiscount = null;
        this.layoutYearlyDiscount = null;
        this.textViewYearlyStrikePrice = null;
    }

    /**
     * The full form used by bind. Its seventy-six arguments follow field order, and each is stored
     * unchecked.
     */
    public FragmentPremiumSubscriptionsBinding(ConstraintLayout rootView,
            LinearLayout bottomContainer,
            TextView boxDescription,
            TextView boxTitle,
            FrameLayout businessLayout,
            FrameLayout businessLayoutContainer,
            TextView businessOfferPrice,
            LinearLayout businessOfferPriceContainer,
            FrameLayout businessOfferTitle,
            TextView businessPrice,
            LinearLayout businessPriceContainer,
            TextView businessPriceSmall,
            TextView businessTitle,
            ImageView closeButton,
            ConstraintLayout container,
            View gradient1,
            FrameLayout liteLayout,
            FrameLayout liteLayoutContainer,
            TextView liteOfferPrice,
            LinearLayout liteOfferPriceContainer,
            FrameLayout liteOfferTitle,
            TextView litePrice,
            LinearLayout litePriceContainer,
            TextView litePriceSmall,
            TextView liteTitle,
            AVLoadingIndicatorView loader,
            LinearLayout offerDisclaimer,
            TextView offerDisclaimerPrice,
            TextView oldBusinessPrice,
            TextView oldLitePrice,
            TextView oldProPrice,
            TextView periodOfferDisclaimerPrice,
            PlayerView playerView,
            FrameLayout proLayout,
            FrameLayout proLayoutContainer,
            TextView proOfferPrice,
            LinearLayout proOfferPriceContainer,
            FrameLayout proOfferTitle,
            TextView proPrice,
            LinearLayout proPriceContainer,
            TextView proPriceSmall,
            TextView proTitle,
            TextView smallOfferDisclaimerPrice,
            MaterialButton subscribeButton,
            Object switcherLayout,
            LinearLayout topArea,
            View imageViewClose,
            View textViewPaywallPersonalInfoPolicy,
            View layoutPanel,
            View cardLite,
            View cardPremiumXl,
            View cardPremium,
            RecommendationTabsBinding recommendationTabs,
            View buttonContinue,
            View imageViewClosePanel,
            TextView textViewOldPrice,
            View viewDiscountBadge,
            TextView textViewPrice,
            TextView textViewPricePerMonth,
            View viewNoDiscount,
            View layoutDiscount,
            TextView textViewStrikePrice,
            TextView textViewMonthlyOldPrice,
            View viewMonthlyDiscountBadge,
            TextView textViewMonthlyPrice,
            TextView textViewMonthlyPricePerMonth,
            View viewMonthlyNoDiscount,
            View layoutMonthlyDiscount,
            TextView textViewMonthlyStrikePrice,
            TextView textViewYearlyOldPrice,
            View viewYearlyDiscountBadge,
            TextView textViewYearlyPrice,
            TextView textViewYearlyPricePerMonth,
            View viewYearlyNoDiscount,
            View layoutYearlyDiscount,
            TextView textViewYearlyStrikePrice) {
        this.rootView = rootView;
        this.bottomContainer = bottomContainer;
        this.boxDescription = boxDescription;
        this.boxTitle = boxTitle;
        this.businessLayout = businessLayout;
        this.businessLayoutContainer = businessLayoutContainer;
        this.businessOfferPrice = businessOfferPrice;
        this.businessOfferPriceContainer = businessOfferPriceContainer;
        this.businessOfferTitle = businessOfferTitle;
        this.businessPrice = businessPrice;
        this.businessPriceContainer = businessPriceContainer;
        this.businessPriceSmall = businessPriceSmall;
        this.businessTitle = businessTitle;
        this.closeButton = closeButton;
        this.container = container;
        this.gradient1 = gradient1;
        this.liteLayout = liteLayout;
        this.liteLayoutContainer = liteLayoutContainer;
        this.liteOfferPrice = liteOfferPrice;
        this.liteOfferPriceContainer = liteOfferPriceContainer;
        this.liteOfferTitle = liteOfferTitle;
        this.litePrice = litePrice;
        this.litePriceContainer = litePriceContainer;
        this.litePriceSmall = litePriceSmall;
        this.liteTitle = liteTitle;
        this.loader = loader;
        this.offerDisclaimer = offerDisclaimer;
        this.offerDisclaimerPrice = offerDisclaimerPrice;
        this.oldBusinessPrice = oldBusinessPrice;
        this.oldLitePrice = oldLitePrice;
        this.oldProPrice = oldProPrice;
        this.periodOfferDisclaimerPrice = periodOfferDisclaimerPrice;
        this.playerView = playerView;
        this.proLayout = proLayout;
        this.proLayoutContainer = proLayoutContainer;
        this.proOfferPrice = proOfferPrice;
        this.proOfferPriceContainer = proOfferPriceContainer;
        this.proOfferTitle = proOfferTitle;
        this.proPrice = proPrice;
        this.proPriceContainer = proPriceContainer;
        this.proPriceSmall = proPriceSmall;
        this.proTitle = proTitle;
        this.smallOfferDisclaimerPrice = smallOfferDisclaimerPrice;
        this.subscribeButton = subscribeButton;
        this.switcherLayout = switcherLayout;
        this.topArea = topArea;
        this.imageViewClose = imageViewClose;
        this.textViewPaywallPersonalInfoPolicy = textViewPaywallPersonalInfoPolicy;
        this.layoutPanel = layoutPanel;
        this.cardLite = cardLite;
        this.cardPremiumXl = cardPremiumXl;
        this.cardPremium = cardPremium;
        this.recommendationTabs = recommendationTabs;
        this.buttonContinue = buttonContinue;
        this.imageViewClosePanel = imageViewClosePanel;
        this.textViewOldPrice = textViewOldPrice;
        this.viewDiscountBadge = viewDiscountBadge;
        this.textViewPrice = textViewPrice;
        this.textViewPricePerMonth = textViewPricePerMonth;
        this.viewNoDiscount = viewNoDiscount;
        this.layoutDiscount = layoutDiscount;
        this.textViewStrikePrice = textViewStrikePrice;
        this.textViewMonthlyOldPrice = textViewMonthlyOldPrice;
        this.viewMonthlyDiscountBadge = viewMonthlyDiscountBadge;
        this.textViewMonthlyPrice = textViewMonthlyPrice;
        this.textViewMonthlyPricePerMonth = textViewMonthlyPricePerMonth;
        this.viewMonthlyNoDiscount = viewMonthlyNoDiscount;
        this.layoutMonthlyDiscount = layoutMonthlyDiscount;
        this.textViewMonthlyStrikePrice = textViewMonthlyStrikePrice;
        this.textViewYearlyOldPrice = textViewYearlyOldPrice;
        this.viewYearlyDiscountBadge = viewYearlyDiscountBadge;
        this.textViewYearlyPrice = textViewYearlyPrice;
        this.textViewYearlyPricePerMonth = textViewYearlyPricePerMonth;
        this.viewYearlyNoDiscount = viewYearlyNoDiscount;
        this.layoutYearlyDiscount = layoutYearlyDiscount;
        this.textViewYearlyStrikePrice = textViewYearlyStrikePrice;
    }

    /**
     * The return type narrows ViewBinding's View to ConstraintLayout, so callers get the root's
     * layout type without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPremiumSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's own layout params from the XML are not applied, and the view
        // is left detached.
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentPremiumSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the layout's root as the returned view, which bind
        // needs. When attachToParent is set, the root is added afterwards by addView, before bind
        // runs, so a missing id throws with the view already in the parent.
        View root = inflater.inflate(R.layout.fragment_premium_subscriptions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static FragmentPremiumSubscriptionsBinding bind(@NonNull View rootView) {
        // Lookups stay in this order, and the first missing id in it is the one the exception
        // names. With both closeButton and loader absent, for example, the message names
        // closeButton.
        int id;
        // A labelled block: every null result breaks to the throw after it, and the return at its
        // end is the sole exit that produces a binding.
        missingId: {
            // The resource id is bottom_container while the field is bottomContainer. An error
            // message shows the id's spelling.
            id = R.id.bottom_container;
            LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.boxDescription;
            TextView boxDescription = ViewBindings.findChildViewById(rootView, id);
            if (boxDescription == null) {
                break missingId;
            }

            id = R.id.boxTitle;
            TextView boxTitle = ViewBindings.findChildViewById(rootView, id);
            if (boxTitle == null) {
                break missingId;
            }

            // The business group starts here, and its lookups run in the order the fields are
            // declared. A layout missing the whole group fails at businessLayout without checking
            // the rest.
            id = R.id.businessLayout;
            FrameLayout businessLayout = ViewBindings.findChildViewById(rootView, id);
            if (businessLayout == null) {
                break missingId;
            }

            id = R.id.businessLayoutContainer;
            FrameLayout businessLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessLayoutContainer == null) {
                break missingId;
            }

            id = R.id.businessOfferPrice;
            TextView businessOfferPrice = ViewBindings.findChildViewById(rootView, id);
            if (businessOfferPrice == null) {
                break missingId;
            }

            id = R.id.businessOfferPriceContainer;
            LinearLayout businessOfferPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessOfferPriceContainer == null) {
                break missingId;
            }

            id = R.id.businessOfferTitle;
            FrameLayout businessOfferTitle = ViewBindings.findChildViewById(rootView, id);
            if (businessOfferTitle == null) {
                break missingId;
            }

            id = R.id.businessPrice;
            TextView businessPrice = ViewBindings.findChildViewById(rootView, id);
            if (businessPrice == null) {
                break missingId;
            }

            id = R.id.businessPriceContainer;
            LinearLayout businessPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessPriceContainer == null) {
                break missingId;
            }

            id = R.id.businessPriceSmall;
            TextView businessPriceSmall = ViewBindings.findChildViewById(rootView, id);
            if (businessPriceSmall == null) {
                break missingId;
            }

            id = R.id.businessTitle;
            TextView businessTitle = ViewBindings.findChildViewById(rootView, id);
            if (businessTitle == null) {
                break missingId;
            }

            // This is closeButton's own id. The imageViewClose lookup later in bind is separate,
            // so the layout must contain both.
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.gradient1;
            View gradient1 = ViewBindings.findChildViewById(rootView, id);
            if (gradient1 == null) {
                break missingId;
            }

            // The lite group starts here with the same shape as the business group above.
            id = R.id.liteLayout;
            FrameLayout liteLayout = ViewBindings.findChildViewById(rootView, id);
            if (liteLayout == null) {
                break missingId;
            }

            id = R.id.liteLayoutContainer;
            FrameLayout liteLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (liteLayoutContainer == null) {
                break missingId;
            }

            id = R.id.liteOfferPrice;
            TextView liteOfferPrice = ViewBindings.findChildViewById(rootView, id);
            if (liteOfferPrice == null) {
                break missingId;
            }

            id = R.id.liteOfferPriceContainer;
            LinearLayout liteOfferPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (liteOfferPriceContainer == null) {
                break missingId;
            }

            id = R.id.liteOfferTitle;
            FrameLayout liteOfferTitle = ViewBindings.findChildViewById(rootView, id);
            if (liteOfferTitle == null) {
                break missingId;
            }

            id = R.id.litePrice;
            TextView litePrice = ViewBindings.findChildViewById(rootView, id);
            if (litePrice == null) {
                break missingId;
            }

            id = R.id.litePriceContainer;
            LinearLayout litePriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (litePriceContainer == null) {
                break missingId;
            }

            // Another id spelled with underscores, lite_price_small, feeds the field
            // litePriceSmall. pro_price_small below does the same.
            id = R.id.lite_price_small;
            TextView litePriceSmall = ViewBindings.findChildViewById(rootView, id);
            if (litePriceSmall == null) {
                break missingId;
            }

            id = R.id.liteTitle;
            TextView liteTitle = ViewBindings.findChildViewById(rootView, id);
            if (liteTitle == null) {
                break missingId;
            }

            id = R.id.loader;
            AVLoadingIndicatorView loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }

            // The four disclaimer lookups begin here. Each is independent, so a missing
            // periodOfferDisclaimerPrice is reported even when offerDisclaimer was found.
            id = R.id.offerDisclaimer;
            LinearLayout offerDisclaimer = ViewBindings.findChildViewById(rootView, id);
            if (offerDisclaimer == null) {
                break missingId;
            }

            id = R.id.offerDisclaimerPrice;
            TextView offerDisclaimerPrice = ViewBindings.findChildViewById(rootView, id);
            if (offerDisclaimerPrice == null) {
                break missingId;
            }

            // The old-price lookups are grouped together here, not with their business, lite and
            // pro groups, so they run after all three groups' other views except pro.
            id = R.id.oldBusinessPrice;
            TextView oldBusinessPrice = ViewBindings.findChildViewById(rootView, id);
            if (oldBusinessPrice == null) {
                break missingId;
            }

            id = R.id.oldLitePrice;
            TextView oldLitePrice = ViewBindings.findChildViewById(rootView, id);
            if (oldLitePrice == null) {
                break missingId;
            }

            id = R.id.oldProPrice;
            TextView oldProPrice = ViewBindings.findChildViewById(rootView, id);
            if (oldProPrice == null) {
                break missingId;
            }

            id = R.id.periodOfferDisclaimerPrice;
            TextView periodOfferDisclaimerPrice = ViewBindings.findChildViewById(rootView, id);
            if (periodOfferDisclaimerPrice == null) {
                break missingId;
            }

            // Only the view is resolved here. Any player setup or release is left to the code that
            // uses the binding.
            id = R.id.playerView;
            PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
            if (playerView == null) {
                break missingId;
            }

            // The pro group starts here, with the same shape as business and lite.
            id = R.id.proLayout;
            FrameLayout proLayout = ViewBindings.findChildViewById(rootView, id);
            if (proLayout == null) {
                break missingId;
            }

            id = R.id.proLayoutContainer;
            FrameLayout proLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (proLayoutContainer == null) {
                break missingId;
            }

            id = R.id.proOfferPrice;
            TextView proOfferPrice = ViewBindings.findChildViewById(rootView, id);
            if (proOfferPrice == null) {
                break missingId;
            }

            id = R.id.proOfferPriceContainer;
            LinearLayout proOfferPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (proOfferPriceContainer == null) {
                break missingId;
            }

            id = R.id.proOfferTitle;
            FrameLayout proOfferTitle = ViewBindings.findChildViewById(rootView, id);
            if (proOfferTitle == null) {
                break missingId;
            }

            id = R.id.proPrice;
            TextView proPrice = ViewBindings.findChildViewById(rootView, id);
            if (proPrice == null) {
                break missingId;
            }

            id = R.id.proPriceContainer;
            LinearLayout proPriceContainer = ViewBindings.findChildViewById(rootView, id);
            if (proPriceContainer == null) {
                break missingId;
            }

            id = R.id.pro_price_small;
            TextView proPriceSmall = ViewBindings.findChildViewById(rootView, id);
            if (proPriceSmall == null) {
                break missingId;
            }

            id = R.id.proTitle;
            TextView proTitle = ViewBindings.findChildViewById(rootView, id);
            if (proTitle == null) {
                break missingId;
            }

            id = R.id.smallOfferDisclaimerPrice;
            TextView smallOfferDisclaimerPrice = ViewBindings.findChildViewById(rootView, id);
            if (smallOfferDisclaimerPrice == null) {
                break missingId;
            }

            // subscribeButton is followed by topArea. switcherLayout, declared between them, has
            // no lookup and is passed as null in the return.
            id = R.id.subscribeButton;
            MaterialButton subscribeButton = ViewBindings.findChildViewById(rootView, id);
            if (subscribeButton == null) {
                break missingId;
            }

            // topArea ends the lookups for the fields both constructors share. Every lookup after
            // it feeds a field the forty-six-argument constructor leaves null.
            id = R.id.topArea;
            LinearLayout topArea = ViewBindings.findChildViewById(rootView, id);
            if (topArea == null) {
                break missingId;
            }

            // Typed View, not ImageView, so only View methods are available without a cast.
            id = R.id.imageViewClose;
            View imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.textViewPaywallPersonalInfoPolicy;
            View textViewPaywallPersonalInfoPolicy = ViewBindings.findChildViewById(rootView, id);
            if (textViewPaywallPersonalInfoPolicy == null) {
                break missingId;
            }

            // layoutPanel and the three card views are each required. A layout lacking any one
            // card fails bind with that card's name.
            id = R.id.layoutPanel;
            View layoutPanel = ViewBindings.findChildViewById(rootView, id);
            if (layoutPanel == null) {
                break missingId;
            }

            id = R.id.cardLite;
            View cardLite = ViewBindings.findChildViewById(rootView, id);
            if (cardLite == null) {
                break missingId;
            }

            id = R.id.cardPremiumXl;
            View cardPremiumXl = ViewBindings.findChildViewById(rootView, id);
            if (cardPremiumXl == null) {
                break missingId;
            }

            id = R.id.cardPremium;
            View cardPremium = ViewBindings.findChildViewById(rootView, id);
            if (cardPremium == null) {
                break missingId;
            }

            // Two steps: find the view with this id, then bind it as its own layout. id is set
            // before the lookup, so a missing recommendationTabs view is reported under that name.
            id = R.id.recommendationTabs;
            View recommendationTabsRoot = ViewBindings.findChildViewById(rootView, id);
            if (recommendationTabsRoot == null) {
                break missingId;
            }
            // The nested binding is created before the remaining lookups, so it exists before any
            // later missing view is detected and this method throws.
            RecommendationTabsBinding recommendationTabs = RecommendationTabsBinding.bind(recommendationTabsRoot);

            // id is reassigned again here, so a failure below names that later view, not
            // recommendationTabs.
            id = R.id.buttonContinue;
            View buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue == null) {
                break missingId;
            }

            // imageViewClosePanel is a separate lookup from imageViewClose and closeButton. All
            // three close-named views must be present for bind to succeed.
            id = R.id.imageViewClosePanel;
            View imageViewClosePanel = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClosePanel == null) {
                break missingId;
            }

            // This begins the first seven-view price group. The Monthly and Yearly groups that
            // follow repeat the pattern.
            id = R.id.textViewOldPrice;
            TextView textViewOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewOldPrice == null) {
                break missingId;
            }

            id = R.id.viewDiscountBadge;
            View viewDiscountBadge = ViewBindings.findChildViewById(rootView, id);
            if (viewDiscountBadge == null) {
                break missingId;
            }

            id = R.id.textViewPrice;
            TextView textViewPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewPrice == null) {
                break missingId;
            }

            id = R.id.textViewPricePerMonth;
            TextView textViewPricePerMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewPricePerMonth == null) {
                break missingId;
            }

            // viewNoDiscount and layoutDiscount are both required. bind makes no choice between
            // them, so the layout must contain each and any showing or hiding is left to the
            // caller.
            id = R.id.viewNoDiscount;
            View viewNoDiscount = ViewBindings.findChildViewById(rootView, id);
            if (viewNoDiscount == null) {
                break missingId;
            }

            id = R.id.layoutDiscount;
            View layoutDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutDiscount == null) {
                break missingId;
            }

            id = R.id.textViewStrikePrice;
            TextView textViewStrikePrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewStrikePrice == null) {
                break missingId;
            }

            // The Monthly group is checked in the same order as its fields are declared.
            id = R.id.textViewMonthlyOldPrice;
            TextView textViewMonthlyOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthlyOldPrice == null) {
                break missingId;
            }

            id = R.id.viewMonthlyDiscountBadge;
            View viewMonthlyDiscountBadge = ViewBindings.findChildViewById(rootView, id);
            if (viewMonthlyDiscountBadge == null) {
                break missingId;
            }

            id = R.id.textViewMonthlyPrice;
            TextView textViewMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthlyPrice == null) {
                break missingId;
            }

            id = R.id.textViewMonthlyPricePerMonth;
            TextView textViewMonthlyPricePerMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthlyPricePerMonth == null) {
                break missingId;
            }

            id = R.id.viewMonthlyNoDiscount;
            View viewMonthlyNoDiscount = ViewBindings.findChildViewById(rootView, id);
            if (viewMonthlyNoDiscount == null) {
                break missingId;
            }

            id = R.id.layoutMonthlyDiscount;
            View layoutMonthlyDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutMonthlyDiscount == null) {
                break missingId;
            }

            id = R.id.textViewMonthlyStrikePrice;
            TextView textViewMonthlyStrikePrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewMonthlyStrikePrice == null) {
                break missingId;
            }

            // The Yearly group follows. Its strike-price lookup is the last, and only when it
            // succeeds does control reach the return.
            id = R.id.textViewYearlyOldPrice;
            TextView textViewYearlyOldPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewYearlyOldPrice == null) {
                break missingId;
            }

            id = R.id.viewYearlyDiscountBadge;
            View viewYearlyDiscountBadge = ViewBindings.findChildViewById(rootView, id);
            if (viewYearlyDiscountBadge == null) {
                break missingId;
            }

            id = R.id.textViewYearlyPrice;
            TextView textViewYearlyPrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewYearlyPrice == null) {
                break missingId;
            }

            id = R.id.textViewYearlyPricePerMonth;
            TextView textViewYearlyPricePerMonth = ViewBindings.findChildViewById(rootView, id);
            if (textViewYearlyPricePerMonth == null) {
                break missingId;
            }

            id = R.id.viewYearlyNoDiscount;
            View viewYearlyNoDiscount = ViewBindings.findChildViewById(rootView, id);
            if (viewYearlyNoDiscount == null) {
                break missingId;
            }

            id = R.id.layoutYearlyDiscount;
            View layoutYearlyDiscount = ViewBindings.findChildViewById(rootView, id);
            if (layoutYearlyDiscount == null) {
                break missingId;
            }

            id = R.id.textViewYearlyStrikePrice;
            TextView textViewYearlyStrikePrice = ViewBindings.findChildViewById(rootView, id);
            if (textViewYearlyStrikePrice == null) {
                break missingId;
            }

            // Arguments follow the long constructor's field order. The null in place of
            // switcherLayout is what leaves that field empty, and the cast to ConstraintLayout
            // throws ClassCastException if the root is another type.
            return new FragmentPremiumSubscriptionsBinding((ConstraintLayout) rootView, bottomContainer, boxDescription, boxTitle, businessLayout, businessLayoutContainer, businessOfferPrice, businessOfferPriceContainer, businessOfferTitle, businessPrice, businessPriceContainer, businessPriceSmall, businessTitle, closeButton, container, gradient1, liteLayout, liteLayoutContainer, liteOfferPrice, liteOfferPriceContainer, liteOfferTitle, litePrice, litePriceContainer, litePriceSmall, liteTitle, loader, offerDisclaimer, offerDisclaimerPrice, oldBusinessPrice, oldLitePrice, oldProPrice, periodOfferDisclaimerPrice, playerView, proLayout, proLayoutContainer, proOfferPrice, proOfferPriceContainer, proOfferTitle, proPrice, proPriceContainer, proPriceSmall, proTitle, smallOfferDisclaimerPrice, subscribeButton, null, topArea, imageViewClose, textViewPaywallPersonalInfoPolicy, layoutPanel, cardLite, cardPremiumXl, cardPremium, recommendationTabs, buttonContinue, imageViewClosePanel, textViewOldPrice, viewDiscountBadge, textViewPrice, textViewPricePerMonth, viewNoDiscount, layoutDiscount, textViewStrikePrice, textViewMonthlyOldPrice, viewMonthlyDiscountBadge, textViewMonthlyPrice, textViewMonthlyPricePerMonth, viewMonthlyNoDiscount, layoutMonthlyDiscount, textViewMonthlyStrikePrice, textViewYearlyOldPrice, viewYearlyDiscountBadge, textViewYearlyPrice, textViewYearlyPricePerMonth, viewYearlyNoDiscount, layoutYearlyDiscount, textViewYearlyStrikePrice);
        }
        // getResourceName gives package:id/name, so a missing lite_price_small yields a message
        // ending in id/lite_price_small rather than the field name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
