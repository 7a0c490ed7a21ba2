#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs (classes unpacked into target/classes, resources kept for
# aapt), lays out target/src (src/main/java less the excluded paths), runs Debian's aapt to make the R
# classes and resources.ap_, and points Robolectric at them.
# Arguments: framework-res.apk, the product flavor (pom.xml, flavor), then the excluded paths (pom.xml,
# excluded.sources).
set -euo pipefail
framework=$1; flavor=$2; shift 2
top=$PWD
t=$top/target
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/test-classes/com/android/tools" "$t/classes"

# AARs: classes into target/classes, res/ and the manifest's package for aapt.
rm -rf "$t/aar/x"; mkdir -p "$t/aar/x"
res_args=(); packages="com.fenlazo.contentfiltering.app:butterknife:com.fenlazo.widget"
for a in "$t"/aar/*.aar; do
  n=$(basename "$a" .aar); d=$t/aar/x/$n; mkdir -p "$d"
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$t/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    packages="$packages:$p"
  fi
done
for j in "$t"/aar/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$t/classes"; done
rm -rf "$t/classes/META-INF"
if [ -f "$t"/test-aar/monitor-*.aar ]; then
  unzip -qo "$t"/test-aar/monitor-*.aar classes.jar -d "$t/test-aar" && mv "$t/test-aar/classes.jar" "$t/test-aar/monitor.jar"
fi

# The sources that are in the build: src/main/java and stubs/ merged, less the excluded paths, as links.
rm -rf "$t/src"; cp -rs "$top/src/main/java" "$t/src"
[ -d "$top/stubs" ] && cp -rs "$top/stubs/." "$t/src"
(cd "$t/src" && rm -rf $*)

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -A src/main/assets -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$packages"
# BuildConfig.FLAVOR of the app, as Android's build writes it for a product flavor.
mkdir -p "$t/generated-sources/r/com/fenlazo/locator"
printf 'package com.fenlazo.locator;\n\npublic final class BuildConfig {\n  public static final String FLAVOR = "%s";\n}\n' "$flavor" \
  > "$t/generated-sources/r/com/fenlazo/locator/BuildConfig.java"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$top/src/main/AndroidManifest.xml" "$t/resources.ap_" \
  > "$t/test-classes/com/android/tools/test_config.properties"
