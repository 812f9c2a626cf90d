/* Stand-in for the MoPub SDK's NativeErrorCode: the error type of onNativeFail (never sent here). Not the real SDK. */
package com.mopub.nativeads;

/**
 * Why a native ad request failed.
 */
public enum NativeErrorCode {
}
