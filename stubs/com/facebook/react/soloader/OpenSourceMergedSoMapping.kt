// Stand-in for React Native's OpenSourceMergedSoMapping, the map of its merged native libraries.
package com.facebook.react.soloader

object OpenSourceMergedSoMapping
