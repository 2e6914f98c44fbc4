package io.flutter.view;

/**
 * Stand-in for Flutter's FlutterNativeView: the view a ViewDestroyListener is told of. The
 * plug-in only receives it.
 */
public class FlutterNativeView {
}
