#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): takes each AAR's classes and res, has Debian's aapt make R
# for the app and every AAR package and the resource apk, and writes the test_config.properties through
# which Robolectric finds that apk.
set -e
cd "$(dirname "$0")/.."
t=target
gen=$t/generated-sources/r
rm -rf $t/aar $gen
mkdir -p $t/aar $gen $t/classes $t/test-classes/com/android/tools
res=()
pkgs=()
for f in $t/aars/*.aar; do
  d=$t/aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $t/classes
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && res+=(-S "$d/res")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $gen \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$t/resources.apk
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.evlario.zayedevents.zayedapp
PROPS
