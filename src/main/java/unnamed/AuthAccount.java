/*
 * Parcelable account record holding an id, display, given and family names, email, id token and
 * photo Uri. The constructor checks only the id, through Checks.checkNotEmpty, and stores the rest
 * as given. Every field is final, so an instance never changes after construction. equals and
 * hashCode use the same seven fields. writeToParcel writes them under field ids 1 to 7, and
 * CREATOR handles the read side.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class AuthAccount extends BaseParcelable {
    public static final Parcelable.Creator<AuthAccount> CREATOR = new AuthAccountCreator();
    private final String accountId;
    private final String displayName;
    private final String email;
    private final String idToken;
    private final Uri photoUri;
    private final String givenName;
    private final String familyName;

    public AuthAccount(String accountId, String displayName,
                       String email, String idToken,
                       Uri photoUri, String givenName,
                       String familyName) {
        this.accountId = Checks.checkNotEmpty(accountId);
        this.displayName = displayName;
        this.email = email;
        this.idToken = idToken;
        this.photoUri = photoUri;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public final String getIdToken() {
        return idToken;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFamilyName() {
        return familyName;
    }

    public final String getAccountId() {
        return accountId;
    }

    public final String getGivenName() {
        return givenName;
    }

    public final Uri getPhotoUri() {
        return photoUri;
    }

    @Override
    public final boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) is false.
        if (!(obj instanceof AuthAccount)) {
            return false;
        }
        AuthAccount authAccount = (AuthAccount) obj;
        // Fields are compared pairwise through Objects2.equal, and all seven must match.
        return Objects2.equal(accountId, authAccount.accountId)
                && Objects2.equal(displayName, authAccount.displayName)
                && Objects2.equal(email, authAccount.email)
                && Objects2.equal(idToken, authAccount.idToken)
                && Objects2.equal(photoUri, authAccount.photoUri)
                && Objects2.equal(givenName, authAccount.givenName)
                && Objects2.equal(familyName, authAccount.familyName);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the fields that equals compares, so equal accounts give equal hashes.
        return Objects2.hash(accountId, displayName, email, idToken, photoUri, givenName,
                familyName);
    }

    public final String getDisplayName() {
        return displayName;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Every field write must sit between beginHeader and finishHeader, and finishHeader
        // receives the value returned here. Ids 1 to 7 follow the field order, so renumbering them
        // changes the parcel layout.
        int header = ParcelWriter.beginHeader(out);
        ParcelWriter.writeString(out, 1, getAccountId(), false);
        ParcelWriter.writeString(out, 2, getDisplayName(), false);
        ParcelWriter.writeString(out, 3, getEmail(), false);
        ParcelWriter.writeString(out, 4, getIdToken(), false);
        // The Uri is written as a nested Parcelable and is the only field that receives the
        // caller's flags.
        ParcelWriter.writeParcelable(out, 5, getPhotoUri(), flags, false);
        ParcelWriter.writeString(out, 6, getGivenName(), false);
        ParcelWriter.writeString(out, 7, getFamilyName(), false);
        ParcelWriter.finishHeader(out, header);
    }
}
