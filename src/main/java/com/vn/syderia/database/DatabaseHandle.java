/*
 * Wraps Firebase Authentication sign-in by phone number or custom token and reports each outcome
 * through one OnCompleteTaskListener. verifyPhoneNumber starts a verification: when a code is sent
 * it hands back the verification id, and when the number is verified at once it goes straight into
 * authSignIn. authSignInWithCustomToken handles its result the same way as authSignIn. A
 * successful sign-in passes the user and the value Common.getUserInfo returns for that uid, using
 * the context stored at construction.
 */
package com.vn.syderia.database;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.annotation.NonNull;

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.pelsavik.utility.DebugLog;
import com.vn.syderia.common.Common;

import java.util.concurrent.TimeUnit;

public class DatabaseHandle extends ContextWrapper {

    /**
     * One result channel for every flow here, and object depends on the outcome. After a code is
     * sent it is the verification id string. On sign-in it is the user info. When verification
     * fails it is the FirebaseException. When sign-in fails it is the error message, or the Task
     * itself if the task carries no exception.
     */
    public interface OnCompleteTaskListener {
        void onCompleteTask(boolean isSuccess, FirebaseUser firebaseUser, Object object);
    }

    /**
     * Stored so it can be passed to Common.getUserInfo when a sign-in task completes.
     */
    private final Context context;
    private final FirebaseAuth mAuth;

    public DatabaseHandle(Context context) {
        super(context);
        this.context = context;
        // The database library accepts this setting only before the instance is first used, so a
        // handle must be constructed before any other database access.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        mAuth = FirebaseAuth.getInstance();
    }

    public FirebaseUser getCurrentUser() {
        try {
            return mAuth.getCurrentUser();
        } catch (Exception e) {
            DebugLog.loge(e);
            return null;
        }
    }

    public void authSignOut() {
        try {
            mAuth.signOut();
        } catch (Exception e) {
            DebugLog.loge(e);
        }
    }

    /**
     * number must carry its country code without the leading plus, which is added here. The
     * callback can fire more than once: first with success and the verification id when the code
     * is sent, and later with a user if the code is picked up automatically.
     */
    public void verifyPhoneNumber(Activity activity, String number, OnCompleteTaskListener callback) {
        DebugLog.loge("phone_number: " + number);
        PhoneAuthOptions options =
                PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance())
                        .setPhoneNumber("+" + number)       // Phone number to verify
                        .setTimeout(60L, TimeUnit.SECONDS) // Timeout and unit
                        .setActivity(activity)                 // Activity (for callback binding)
                        .setCallbacks(new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

                            @Override
                            public void onVerificationCompleted(@NonNull PhoneAuthCredential phoneAuthCredential) {
                                // The credential is ready without the user typing a code, so sign
                                // in with it immediately.
                                authSignIn(phoneAuthCredential, callback);
                            }

                            @Override
                            public void onVerificationFailed(@NonNull FirebaseException e) {
                                DebugLog.loge(e);
                                callback.onCompleteTask(false, null, e);
                            }

                            @Override
                            public void onCodeSent(@NonNull String verificationId,
                                                   @NonNull PhoneAuthProvider.ForceResendingToken token) {
                                super.onCodeSent(verificationId, token);
                                // Success here means only that the code was sent; no user exists
                                // yet.
                                callback.onCompleteTask(true, null, verificationId);
                            }
                        })          // OnVerificationStateChangedCallbacks
                        .build();
        PhoneAuthProvider.verifyPhoneNumber(options);
    }

    /**
     * The callback runs later, when the task completes. A success report needs both a result and a
     * non-null user. A null callback is allowed, and then the outcome is only logged.
     */
    public void authSignIn(AuthCredential credential, OnCompleteTaskListener callback) {
        mAuth.signInWithCredential(credential).addOnCompleteListener(task -> {
            DebugLog.loge("signIn:onComplete:" + task.isSuccessful());
            if (task.isSuccessful() && task.getResult() != null) {
                FirebaseUser user = task.getResult().getUser();
                if (user != null) {
                    if (callback != null) callback.onCompleteTask(true, user, Common.getUserInfo(context, user.getUid()));
                } else {
                    if (callback != null)
                        callback.onCompleteTask(false, null, task.getException() != null ? task.getException().getMessage() : task);
                }
            } else {
                if (callback != null)
                    callback.onCompleteTask(false, null, task.getException() != null ? task.getException().getMessage() : task);
            }
        });
    }

    /**
     * Follows the same result path as authSignIn, but starts from a custom token string instead of
     * an AuthCredential.
     */
    public void authSignInWithCustomToken(String token, OnCompleteTaskListener callback) {
        mAuth.signInWithCustomToken(token).addOnCompleteListener(task -> {
            DebugLog.loge("signIn:onComplete:" + task.isSuccessful());
            if (task.isSuccessful() && task.getResult() != null) {
                FirebaseUser user = task.getResult().getUser();
                if (user != null) {
                    if (callback != null)
                        callback.onCompleteTask(true, user, Common.getUserInfo(context, user.getUid()));
                } else {
                    if (callback != null)
                        callback.onCompleteTask(false, null, task.getException() != null ? task.getException().getMessage() : task);
                }
            } else {
                if (callback != null)
                    callback.onCompleteTask(false, null, task.getException() != null ? task.getException().getMessage() : task);
            }
        });
    }

}
