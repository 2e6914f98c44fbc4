package io.flutter.plugin.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import io.flutter.view.FlutterNativeView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Flutter's PluginRegistry: the listeners a plug-in registers, and the host's
 * Registrar over an Activity that keeps them and hands them the Activity's results.
 */
public final class PluginRegistry {
    private PluginRegistry() {
    }

    public interface RequestPermissionsResultListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    public interface ActivityResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface ViewDestroyListener {
        boolean onViewDestroy(FlutterNativeView view);
    }

    /** What a plug-in is registered with: the Activity, its Context and the messenger. */
    public static class Registrar {
        private final Activity activity;
        private final BinaryMessenger messenger = new BinaryMessenger();
        private final List<RequestPermissionsResultListener> permissionsListeners = new ArrayList<>();
        private final List<ActivityResultListener> activityResultListeners = new ArrayList<>();
        private final List<ViewDestroyListener> viewDestroyListeners = new ArrayList<>();

        public Registrar(Activity activity) {
            this.activity = activity;
        }

        public Activity activity() {
            return activity;
        }

        /** The application's Context. */
        public Context context() {
            return activity.getApplicationContext();
        }

        public BinaryMessenger messenger() {
            return messenger;
        }

        public void addRequestPermissionsResultListener(RequestPermissionsResultListener listener) {
            permissionsListeners.add(listener);
        }

        public void addActivityResultListener(ActivityResultListener listener) {
            activityResultListeners.add(listener);
        }

        public void addViewDestroyListener(ViewDestroyListener listener) {
            viewDestroyListeners.add(listener);
        }

        /** Hands a permission result to the listeners until one takes it. */
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (RequestPermissionsResultListener listener : permissionsListeners) {
                if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                    return true;
                }
            }
            return false;
        }

        /** Hands an activity result to the listeners until one takes it. */
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            for (ActivityResultListener listener : activityResultListeners) {
                if (listener.onActivityResult(requestCode, resultCode, data)) {
                    return true;
                }
            }
            return false;
        }

        /** Tells every listener the view is destroyed; true when one of them keeps it. */
        public boolean onViewDestroy(FlutterNativeView view) {
            boolean kept = false;
            for (ViewDestroyListener listener : viewDestroyListeners) {
                kept |= listener.onViewDestroy(view);
            }
            return kept;
        }
    }
}
