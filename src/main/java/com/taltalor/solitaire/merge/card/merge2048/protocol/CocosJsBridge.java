/*
 * Carries native events such as login, profile data, video ad lifecycle, sharing, network state,
 * back key and package installs into the Cocos2d-x JavaScript runtime. Each callback first checks
 * canCallCocosMethod and returns silently when it is false. It then posts a Runnable to the GL
 * thread of Merge2048MainActivity.INSTANCE, where a script string is built from decrypted
 * fragments around the arguments and handed to Cocos2dxJavascriptJavaBridge.evalString. Argument
 * values are joined into the script text exactly as they are, so their form must suit the place
 * the fragments put them.
 */
package com.taltalor.solitaire.merge.card.merge2048.protocol;

import com.taltalor.solitaire.merge.card.merge2048.merge_component.Merge2048MainActivity;

import common.ShareState;

import app.callbacks.AdCallback;

import app.config.SdkState;

import crypto.StringDecryptor;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class CocosJsBridge implements AdCallback {
    private static final String COCOS_CLASS_NAME = StringDecryptor.decrypt(new byte[]{}, "");

    /**
     * 判断是否可以调用cocos2d-x的JS方法
     */
    @Override
    public boolean canCallCocosMethod() {
        // Both parts matter: INSTANCE is dereferenced to reach runOnGLThread, and cocosReady holds
        // back script calls until it is set.
        return Merge2048MainActivity.INSTANCE != null && SdkState.cocosReady;
    }

    @Override
    public void onLoginBindToken(final String sessionJsonStrBase64) {
        // When the check fails the event is dropped rather than queued, so events that arrive
        // before Cocos is ready are lost.
        if (!canCallCocosMethod()) {
            return;
        }
        // Cocos2d-x JavaScript must be evaluated on the GL thread, so the call is queued there
        // instead of running on the caller's thread.
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The Base64 session string sits between a prefix fragment and a suffix fragment.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + sessionJsonStrBase64 + StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void updatePersonInfo(final String personDataJsonStrBase64) {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Same shape as the login call, with the Base64 profile data as the only argument.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + personDataJsonStrBase64 + StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onAccountKitMobile(final String mobile) {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The mobile string is inserted between two fragments with no change.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + mobile + StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }


    @Override
    public void onVideoAdOpen(final String packageName, final String sessionJsonStr) {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // Two arguments need three fragments: a prefix, a separator between package name
                // and session JSON, and a suffix.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + packageName + StringDecryptor.decrypt(new byte[]{}, "") + sessionJsonStr + StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onVideoAdRewarded(final String packageName, final String sessionJsonStr) {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + packageName + StringDecryptor.decrypt(new byte[]{}, "") + sessionJsonStr + StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onVideoAdClose(final String packageName, final String sessionJsonStr, final boolean isRewarded) {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The boolean is joined as the text "true" or "false", so the script gets a
                // literal, for example a separator followed by true and then the closing fragment.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + packageName + StringDecryptor.decrypt(new byte[]{}, "") + sessionJsonStr + StringDecryptor.decrypt(new byte[]{}, "") + isRewarded + StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onVideoAdLoadFail(final String packageName, final String sessionJsonStr) {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The load-failure script has the same package-and-session layout as the open and
                // rewarded calls.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + packageName + StringDecryptor.decrypt(new byte[]{}, "") + sessionJsonStr + StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onResume() {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecryptor.decrypt(new byte[]{}, "");
                // The script takes no arguments; the whole call comes from one fragment.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onPause() {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecryptor.decrypt(new byte[]{}, "");
                // Same as onResume, with one fixed fragment and no arguments.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }


    @Override
    public void afterShare() {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // A title is sent only when a share is pending, and it is cleared right after, so
                // a second afterShare with nothing new sends nothing. Both the check and the clear
                // run on the GL thread.
                if (ShareState.pendingShareTitle != null) {

                    // The pending title and the share suffix are placed between three fragments.
                    Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + ShareState.pendingShareTitle + StringDecryptor.decrypt(new byte[]{}, "") + ShareState.getShareSuffix() + StringDecryptor.decrypt(new byte[]{}, ""));
                    ShareState.pendingShareTitle = null;
                }
            }
        });
    }

    @Override
    public void networkStatusChanged(final boolean isOnline) {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // isOnline becomes the text "true" or "false" inside the script.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + isOnline + StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onReceiveAdwords() {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecryptor.decrypt(new byte[]{}, "");
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void adEvent(final String adEvent) {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The ad event string is placed between two fragments exactly as it was received.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + adEvent + StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                StringDecryptor.decrypt(new byte[]{}, "");
                // The back key sends a fixed script with no arguments, following the same pattern
                // as onResume.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }

    @Override
    public void onPackageAdd(final String packageName) {
        if (!canCallCocosMethod()) {
            return;
        }
        Merge2048MainActivity.INSTANCE.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The added package name is the only argument, wrapped by two fragments.
                Cocos2dxJavascriptJavaBridge.evalString(StringDecryptor.decrypt(new byte[]{}, "") + packageName + StringDecryptor.decrypt(new byte[]{}, ""));
            }
        });
    }
}
