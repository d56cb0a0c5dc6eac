#!/bin/bash
# Links the app's resources (and assets) with the AARs' through Debian's aapt2: R.java for the app and for each
# library package (from the AARs' manifests), and the resource apk Robolectric loads (binary mode).
# Usage: res.sh APP_DIR(root of the checkout) CLASSPATH ANDROID_ALL_14_JAR OUT_DIR
# The AARs' res/ comes from the aars module's output (a folder in a reactor build, else its jar).
set -euo pipefail
root=$1 aa14=$3 out=$4
mkdir -p "$out/flat" "$out/gen"
aars=$(tr ':' '\n' <<<"$2" | grep -E '/aars(/target/classes|-[^/]*\.jar)$' | head -1)
if [ -d "$aars" ]; then aarres=$aars/aar-res
else
  aarres=$out/aar-res
  if [ "$aars" -nt "$aarres" ]; then
    rm -rf "$aarres" "$out/flat" && mkdir -p "$out/flat" && (cd "$out" && unzip -q -o "$aars" 'aar-res/*')
  fi
fi
# Debian's framework-res.apk is Android 10 and lacks attrs such as lStar: build -I from android-all 14 (its resources.arsc).
if [ ! -f "$out/android.apk" ]; then
  rm -rf "$out/fw" && mkdir -p "$out/fw" && (cd "$out/fw" && unzip -q -o "$aa14" AndroidManifest.xml resources.arsc 'res/*')
  (cd "$out/fw" && zip -q -0 -r ../android.apk AndroidManifest.xml resources.arsc res) && rm -rf "$out/fw"
fi
overlays=() pkgs=()
for lib in "$aarres"/*/; do
  name=$(basename "$lib")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -f "$lib/R.txt" ] && [ -s "$lib/R.txt" ] && pkgs+=("$pkg")
  [ -d "$lib/res" ] || continue
  [ -f "$out/flat/$name.zip" ] || aapt2 compile --dir "$lib/res" -o "$out/flat/$name.zip"
  overlays+=(-R "$out/flat/$name.zip")
done
rm -f "$out/flat/app.zip"
aapt2 compile --dir "$root/src/main/res" -o "$out/flat/app.zip"
rm -rf "$out/gen" && mkdir -p "$out/gen"
# R for the app's namespace (com.valderen.video.app); the manifest carries its application id (com.sereal.short.app).
# com.facebook: the app reads some ids through com.facebook.R, the R of the Facebook SDK's older namespace.
extra=$(printf '%s\n' "${pkgs[@]}" com.facebook | sort -u | grep -vx com.valderen.video.app | paste -sd: -)
aapt2 link -I "$out/android.apk" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay -A "$root/src/main/assets" \
  "${overlays[@]}" -R "$out/flat/app.zip" --java "$out/gen" --custom-package com.valderen.video.app --extra-packages "$extra" \
  -o "$out/resources.apk"
mkdir -p "$out/config/com/android/tools"
cat > "$out/config/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.valderen.video.app
PROPS
