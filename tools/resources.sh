#!/bin/bash
# Puts the AARs' classes on the class path, generates R with Debian's aapt and packs the resources
# that Robolectric reads (named in com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/aar-res $T/generated-sources/r $T/test-config/com/android/tools

extract() { # aar, classes folder
    local aar=$1 out=$2 name tmp
    name=$(basename "$aar" .aar)
    [ -f "$T/aar-res/$name/.done" ] && [ "$T/aar-res/$name/.done" -nt "$aar" ] && return 0
    tmp=$(mktemp -d)
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$tmp" 2>/dev/null || [ $? -eq 11 ]
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -x 'META-INF/*' -d "$out" || [ $? -eq 11 ]; fi
    done
    rm -rf "$T/aar-res/$name" && mkdir -p "$T/aar-res/$name"
    if [ -d "$tmp/res" ]; then mv "$tmp/res" "$T/aar-res/$name/res"; fi
    mv "$tmp/AndroidManifest.xml" "$T/aar-res/$name/"
    # aapt v1 does not know the values tag <id name="x"/>.
    if [ -d "$T/aar-res/$name/res" ]; then
        { grep -rlE '<id name="[^"]*"\s*/>' "$T/aar-res/$name/res" || true; } | xargs -r sed -i -E 's|<id name="([^"]*)"\s*/>|<item type="id" name="\1"/>|g'
    fi
    rm -rf "$tmp"
    touch "$T/aar-res/$name/.done"
}

res=() packages=()
for aar in $T/aar/main/*.aar; do
    extract "$aar" $T/classes
    name=$(basename "$aar" .aar)
    if [ -d "$T/aar-res/$name/res" ]; then res+=(-S "$T/aar-res/$name/res"); fi
    packages+=("$(grep -o 'package="[^"]*"' "$T/aar-res/$name/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
for aar in $T/aar/test/*.aar; do
    if [ ! -f "$T/aar/main/$(basename "$aar")" ]; then extract "$aar" $T/test-classes; fi
done

appres=()
if [ -d src/main/res ]; then appres=(-S src/main/res); fi
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${appres[@]}" "${res[@]}" "${assets[@]}" \
    --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r -F $T/resources.ap_
# The committed Manifest.java holds the app's permission names; aapt's copy would clash with it.
rm -f $T/generated-sources/r/com/daltanor/appointment/Manifest.java

cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.daltanor.appointment
PROPS
