/*
 * Holds one immutable record of about 28 account and quota values, and is bound to JSON keys
 * through the @Json names on its constructor parameters. The constructor and copy both reject null
 * for the eight reference values: seven strings and notifications. copy builds a fresh instance
 * from a full set of arguments rather than changing this one. equals compares all 28 fields, and
 * hashCode combines the same fields in declaration order, so equal objects get equal hashes.
 * toString lists every field, email included, in that same order.
 */
package com.lanrovo.lanrovo.edit.model.memodel;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class MeData {

  /**
   * Every field is final and set only in the constructor, so an instance never changes after
   * construction.
   */
  public final boolean active;
  public final boolean blocked;
  public final String email;
  public final String firstName;
  public final int hdMax;
  public final boolean isHDRenderer;
  public final String language;
  public final String lastLogin;
  public final int logoLimit;
  public final int logoMax;
  public final boolean logoUnlimited;
  public final int minuteLimit;
  public final int mockupLimit;
  public final boolean mockupUnlimited;
  /**
   * Nested object that must be non-null; equals and hashCode delegate to its own equals and
   * hashCode.
   */
  public final Notifications notifications;
  public final int postMaxSize;
  public final String privacy;
  public final boolean publicShare;
  public final int rendLimit;
  public final boolean rendUnlimited;
  public final String roles;
  public final boolean showApiCreatedProjects;
  public final int siteLimit;
  public final boolean siteUnlimited;
  public final int status;
  public final String uploadHost;
  public final int uploadMaxFileSize;
  public final int visualizerMinuteLimit;

  public MeData(@Json(name = "active") boolean active,
      @Json(name = "blocked") boolean blocked,
      @Json(name = "email") String email,
      @Json(name = "firstName") String firstName,
      @Json(name = "hdMax") int hdMax,
      @Json(name = "isHDRenderer") boolean isHDRenderer,
      @Json(name = "language") String language,
      @Json(name = "lastLogin") String lastLogin,
      @Json(name = "logoLimit") int logoLimit, 
      @Json(name = "logoMax") int logoMax,
      @Json(name = "logoUnlimited") boolean logoUnlimited,
      @Json(name = "minuteLimit") int minuteLimit,
      @Json(name = "mockupLimit") int mockupLimit,
      @Json(name = "mockupUnlimited") boolean mockupUnlimited,
      @Json(name = "notifications") Notifications notifications,
      @Json(name = "postMaxSize") int postMaxSize,
      @Json(name = "privacy") String privacy,
      @Json(name = "publicShare") boolean publicShare,
      @Json(name = "rendLimit") int rendLimit,
      @Json(name = "rendUnlimited") boolean rendUnlimited,
      @Json(name = "roles") String roles,
      @Json(name = "showApiCreatedProjects") boolean showApiCreatedProjects,
      @Json(name = "siteLimit") int siteLimit,
      @Json(name = "siteUnlimited") boolean siteUnlimited,
      @Json(name = "status") int status,
      @Json(name = "uploadHost") String uploadHost,
      @Json(name = "uploadMaxFileSize") int uploadMaxFileSize,
      @Json(name = "visualizerMinuteLimit") int visualizerMinuteLimit) {
    // The primitives need no check, but each of these eight references fails fast on null, so
    // later hashCode calls on them cannot meet null.
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(language, "language");
    Intrinsics.checkNotNullParameter(lastLogin, "lastLogin");
    Intrinsics.checkNotNullParameter(notifications, "notifications");
    Intrinsics.checkNotNullParameter(privacy, "privacy");
    Intrinsics.checkNotNullParameter(roles, "roles");
    Intrinsics.checkNotNullParameter(uploadHost, "uploadHost");
    this.active = active;
    this.blocked = blocked;
    this.email = email;
    this.firstName = firstName;
    this.hdMax = hdMax;
    this.isHDRenderer = isHDRenderer;
    this.language = language;
    this.lastLogin = lastLogin;
    this.logoLimit = logoLimit;
    this.logoMax = logoMax;
    this.logoUnlimited = logoUnlimited;
    this.minuteLimit = minuteLimit;
    this.mockupLimit = mockupLimit;
    this.mockupUnlimited = mockupUnlimited;
    this.notifications = notifications;
    this.postMaxSize = postMaxSize;
    this.privacy = privacy;
    this.publicShare = publicShare;
    this.rendLimit = rendLimit;
    this.rendUnlimited = rendUnlimited;
    this.roles = roles;
    this.showApiCreatedProjects = showApiCreatedProjects;
    this.siteLimit = siteLimit;
    this.siteUnlimited = siteUnlimited;
    this.status = status;
    this.uploadHost = uploadHost;
    this.uploadMaxFileSize = uploadMaxFileSize;
    this.visualizerMinuteLimit = visualizerMinuteLimit;
  }

  /**
   * Unlike a Kotlin copy with defaults, every one of the 28 values must be supplied; to change one
   * field, pass the other 27 from this instance.
   */
  public final MeData copy(@Json(name = "active") boolean active,
      @Json(name = "blocked") boolean blocked,
      @Json(name = "email") String email,
      @Json(name = "firstName") String firstName,
      @Json(name = "hdMax") int hdMax,
      @Json(name = "isHDRenderer") boolean isHDRenderer,
      @Json(name = "language") String language,
      @Json(name = "lastLogin") String lastLogin,
      @Json(name = "logoLimit") int logoLimit, 
      @Json(name = "logoMax") int logoMax,
      @Json(name = "logoUnlimited") boolean logoUnlimited,
      @Json(name = "minuteLimit") int minuteLimit,
      @Json(name = "mockupLimit") int mockupLimit,
      @Json(name = "mockupUnlimited") boolean mockupUnlimited,
      @Json(name = "notifications") Notifications notifications,
      @Json(name = "postMaxSize") int postMaxSize,
      @Json(name = "privacy") String privacy,
      @Json(name = "publicShare") boolean publicShare,
      @Json(name = "rendLimit") int rendLimit,
      @Json(name = "rendUnlimited") boolean rendUnlimited,
      @Json(name = "roles") String roles,
      @Json(name = "showApiCreatedProjects") boolean showApiCreatedProjects,
      @Json(name = "siteLimit") int siteLimit,
      @Json(name = "siteUnlimited") boolean siteUnlimited,
      @Json(name = "status") int status,
      @Json(name = "uploadHost") String uploadHost,
      @Json(name = "uploadMaxFileSize") int uploadMaxFileSize,
      @Json(name = "visualizerMinuteLimit") int visualizerMinuteLimit) {
    // These repeat the constructor's checks before construction, so a null is reported here by
    // parameter name.
    Intrinsics.checkNotNullParameter(email, "email");
    Intrinsics.checkNotNullParameter(firstName, "firstName");
    Intrinsics.checkNotNullParameter(language, "language");
    Intrinsics.checkNotNullParameter(lastLogin, "lastLogin");
    Intrinsics.checkNotNullParameter(notifications, "notifications");
    Intrinsics.checkNotNullParameter(privacy, "privacy");
    Intrinsics.checkNotNullParameter(roles, "roles");
    Intrinsics.checkNotNullParameter(uploadHost, "uploadHost");
    // Argument order must mirror the constructor exactly, because many adjacent parameters share
    // the types boolean, int or String.
    return new MeData(active, blocked, email, firstName, hdMax, isHDRenderer, language, lastLogin,
        logoLimit, logoMax, logoUnlimited, minuteLimit, mockupLimit, mockupUnlimited, notifications,
        postMaxSize, privacy, publicShare, rendLimit, rendUnlimited, roles, showApiCreatedProjects,
        siteLimit, siteUnlimited, status, uploadHost, uploadMaxFileSize, visualizerMinuteLimit);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    // instanceof also returns false for null. The class is final, so no subclass can make the
    // comparison asymmetric.
    if (!(other instanceof MeData)) return false;

    MeData data = (MeData) other;

    if (active != data.active) return false;
    if (blocked != data.blocked) return false;
    // Reference fields are compared by value through areEqual, while primitives use !=. The first
    // difference returns false without checking the rest.
    if (!Intrinsics.areEqual(email, data.email)) return false;
    if (!Intrinsics.areEqual(firstName, data.firstName)) return false;
    if (hdMax != data.hdMax) return false;
    if (isHDRenderer != data.isHDRenderer) return false;
    if (!Intrinsics.areEqual(language, data.language)) return false;
    if (!Intrinsics.areEqual(lastLogin, data.lastLogin)) return false;
    if (logoLimit != data.logoLimit) return false;
    if (logoMax != data.logoMax) return false;
    if (logoUnlimited != data.logoUnlimited) return false;
    if (minuteLimit != data.minuteLimit) return false;
    if (mockupLimit != data.mockupLimit) return false;
    if (mockupUnlimited != data.mockupUnlimited) return false;
    // Equality here depends on the Notifications class implementing equals by content; with
    // identity equality, two separately parsed records would differ.
    if (!Intrinsics.areEqual(notifications, data.notifications)) return false;
    if (postMaxSize != data.postMaxSize) return false;
    if (!Intrinsics.areEqual(privacy, data.privacy)) return false;
    if (publicShare != data.publicShare) return false;
    if (rendLimit != data.rendLimit) return false;
    if (rendUnlimited != data.rendUnlimited) return false;
    if (!Intrinsics.areEqual(roles, data.roles)) return false;
    if (showApiCreatedProjects != data.showApiCreatedProjects) return false;
    if (siteLimit != data.siteLimit) return false;
    if (siteUnlimited != data.siteUnlimited) return false;
    if (status != data.status) return false;
    if (!Intrinsics.areEqual(uploadHost, data.uploadHost)) return false;
    if (uploadMaxFileSize != data.uploadMaxFileSize) return false;
    if (visualizerMinuteLimit != data.visualizerMinuteLimit) return false;
    return true;
  }

  /**
   * Keep this in step with equals: any field added to or removed from one must be matched in the
   * other, or equal objects could hash differently.
   */
  @Override
  public int hashCode() {
    // Booleans count as 1 or 0; the conditional on the next line leaves 0 and 1 unchanged.
    int localVar = this.active ? 1 : 0;
    // The hash starts as active times 31. For active=true, blocked=false: active becomes 31,
    // blocked 0, and productOfBoolean (31+0)*31 = 961. Each later step adds one field and
    // multiplies by 31.
    int active = (localVar != 0 ? 1 : localVar) * 31;
    localVar = this.blocked ? 1 : 0;
    int blocked = (localVar != 0 ? 1 : localVar);
    int productOfBoolean = (active + blocked) * 31;
    int productOfEmail = (productOfBoolean + email.hashCode()) * 31;
    int productOfFirstName = (productOfEmail + firstName.hashCode()) * 31;
    int productOfFirstNameAndHdMax = (productOfFirstName + hdMax) * 31;
    // The local isHDRenderer is declared on the next line, so this read still sees the field. The
    // same holds for the other boolean locals that reuse field names.
    localVar = isHDRenderer ? 1 : 0;
    int isHDRenderer = (localVar != 0 ? 1 : localVar);
    int productOfHdRenderer = (productOfFirstNameAndHdMax + isHDRenderer) * 31;
    int productOfLanguage = (productOfHdRenderer + language.hashCode()) * 31;
    int productOfLastLogin = (productOfLanguage + lastLogin.hashCode()) * 31;
    int productOfLastLoginWithLogoLimit = (productOfLastLogin + logoLimit) * 31;
    int productOfLogoLimitMax = (productOfLastLoginWithLogoLimit + logoMax) * 31;
    localVar = logoUnlimited ? 1 : 0;
    int logoUnlimited = (localVar != 0 ? 1 : localVar);
    int productOfLogoUnlimited = (productOfLogoLimitMax + logoUnlimited) * 31;
    int sumOfLogoUnlimitedAndMinuteLimit = (productOfLogoUnlimited + minuteLimit) * 31;
    int sumOfMinuteLimitAndMockupLimit = (sumOfLogoUnlimitedAndMinuteLimit + mockupLimit) * 31;
    localVar = mockupUnlimited ? 1 : 0;
    int mockupUnlimited = (localVar != 0 ? 1 : localVar);
    int sumOfMockupUnlimited = (sumOfMinuteLimitAndMockupLimit + mockupUnlimited) * 31;
    // String and notifications hash codes are called directly, relying on the constructor's
    // non-null checks.
    int hashCodeOfNotifications = notifications.hashCode();
    int sumOfHashCodeOfNotificationsAndPostMaxSize =
        (sumOfMockupUnlimited + hashCodeOfNotifications) * 31;
    int sumOfPostMaxSizePlusPrivacy = (sumOfHashCodeOfNotificationsAndPostMaxSize + postMaxSize) * 31;
    int productOfPrivacy = (sumOfPostMaxSizePlusPrivacy + privacy.hashCode()) * 31;
    localVar = publicShare ? 1 : 0;
    int publicShare = (localVar != 0 ? 1 : localVar);
    int sumOfHashCodeOfPrivacyAndPublicShare = (productOfPrivacy + publicShare) * 31;
    int sumOfHashCodeOfPrivacyAndRendLimit =
        (sumOfHashCodeOfPrivacyAndPublicShare + rendLimit) * 31;
    localVar = rendUnlimited ? 1 : 0;
    int rendUnlimited = (localVar != 0 ? 1 : localVar);
    int sumOfHashCodeOfPrivacyAndRendUnlimited =
        (sumOfHashCodeOfPrivacyAndRendLimit + rendUnlimited) * 31;
    int hashCodeOfPrivacyAndRoles = (sumOfHashCodeOfPrivacyAndRendUnlimited + roles.hashCode()) * 31;
    localVar = showApiCreatedProjects ? 1 : 0;
    int showApiCreatedProjects = (localVar != 0 ? 1 : localVar);
    int sumOfHashCodeOfHashCodeOfPrivacyAndRolesAndShowApiCreatedProjects =
        (hashCodeOfPrivacyAndRoles + showApiCreatedProjects) * 31;
    int sumOfSiteLimitAndHashCOdeOfPrivacyAndRolesAndShowApiCreatedProjects =
        (sumOfHashCodeOfHashCodeOfPrivacyAndRolesAndShowApiCreatedProjects + siteLimit) * 31;
    localVar = siteUnlimited ? 1 : 0;
    int siteUnlimited = (localVar != 0 ? 1 : localVar);
    int sumOfUnlimitedAndSiteLimit =
        (sumOfSiteLimitAndHashCOdeOfPrivacyAndRolesAndShowApiCreatedProjects + siteUnlimited) * 31;
    int sumOfHashCodeAndSumOfUnlimitedAndSiteLimit =
        (sumOfUnlimitedAndSiteLimit + status) * 31;
    int sumOfUploadHostAndSumOfHashCodeAndSumOfUnlimitedAndSiteLimit =
        (sumOfHashCodeAndSumOfUnlimitedAndSiteLimit + uploadHost.hashCode()) * 31;
    int sumOfUploadMaxFileSizeAndUploadHost =
        (sumOfUploadHostAndSumOfHashCodeAndSumOfUnlimitedAndSiteLimit + uploadMaxFileSize) * 31;
    // The last field is added without a final multiply. Int overflow along the chain wraps
    // silently, which is expected for hash codes.
    return sumOfUploadMaxFileSizeAndUploadHost + visualizerMinuteLimit;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Field order here follows the declarations. Strings are appended as-is, so embedded commas or
    // parentheses are not escaped.
    sb.append("MeData(active=").append(active).append(", blocked=").append(blocked)
        .append(", email=").append(email).append(", firstName=").append(firstName)
        .append(", hdMax=").append(hdMax)
        .append(", isHDRenderer=").append(isHDRenderer).append(", language=").append(language)
        .append(", lastLogin=").append(lastLogin).append(", logoLimit=").append(logoLimit)
        .append(", logoMax=").append(logoMax).append(", logoUnlimited=").append(logoUnlimited)
        .append(", minuteLimit=").append(minuteLimit).append(", mockupLimit=").append(mockupLimit)
        .append(", mockupUnlimited=").append(mockupUnlimited).append(", notifications=")
        .append(notifications).append(", postMaxSize=").append(postMaxSize).append(", privacy=")
        .append(privacy).append(", publicShare=").append(publicShare).append(", rendLimit=")
        .append(rendLimit).append(", rendUnlimited=").append(rendUnlimited).append(", roles=")
        .append(roles).append(", showApiCreatedProjects=").append(showApiCreatedProjects)
        .append(", siteLimit=").append(siteLimit).append(", siteUnlimited=").append(siteUnlimited)
        .append(", status=").append(status).append(", uploadHost=").append(uploadHost)
        .append(", uploadMaxFileSize=").append(uploadMaxFileSize)
        .append(", visualizerMinuteLimit=").append(visualizerMinuteLimit).append(')');
    return sb.toString();
  }
}
