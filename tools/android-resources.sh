#!/usr/bin/env bash
# The Android build steps Maven has no plugin for. exec-maven-plugin runs this in
# generate-sources, after maven-dependency-plugin has copied every AAR dependency
# (any scope) to target/aar-files/<groupId>.<artifactId>.aar. It
#   1. unzips each AAR into target/aar/<name>/ and its classes.jar and libs/*.jar
#      into target/classes, where javac and surefire both see them;
#   2. aapt2-compiles each AAR's res/ and the app's res/ and links them all, with
#      overlay semantics (app last, so it wins), against framework-res.apk into one
#      resource APK, target/app-resources.apk, writing R.java for the app package and
#      for every library package (--extra-packages, same ids) to
#      target/generated-sources/aapt;
#   3. writes Robolectric's build-system file com/android/tools/test_config.properties
#      into target/test-classes.
# Usage: android-resources.sh <basedir> <build-dir> <app-package>
# Needs: unzip, aapt2 (Debian package aapt), /usr/share/android-framework-res/framework-res.apk
# (Debian package android-framework-res, API 29) or $ANDROID_FRAMEWORK_RES.
set -euo pipefail

BASE=$(cd "${1:?basedir}" && pwd)
mkdir -p "${2:?build directory}"
OUT=$(cd "$2" && pwd)
APP_PACKAGE=${3:?app package}

FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
command -v "$AAPT2" >/dev/null || { echo "aapt2 not found: apt-get install -y aapt" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK not found: apt-get install -y android-framework-res" >&2; exit 1; }

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
AAR_FILES=$OUT/aar-files
AAR_DIR=$OUT/aar
CLASSES=$OUT/classes
GEN=$OUT/generated-sources/aapt
FLAT=$OUT/aapt2
APK=$OUT/app-resources.apk
TEST_CONFIG=$OUT/test-classes/com/android/tools/test_config.properties

rm -rf "$AAR_DIR" "$FLAT" "$GEN" "$APK"
mkdir -p "$AAR_DIR" "$FLAT" "$GEN" "$CLASSES" "$(dirname "$TEST_CONFIG")"

overlays=()   # -R <flat archive> ..., libraries first, the app last
packages=()   # library packages that get an R class too
for aar in "$AAR_FILES"/*.aar; do
  [ -f "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$AAR_DIR/$name
  unzip -q -o "$aar" -d "$dir"

  # 1. classes
  if [ -f "$dir/classes.jar" ]; then
    unzip -q -o "$dir/classes.jar" -d "$CLASSES"
  fi
  for jar in "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$CLASSES"; fi
  done

  # 2a. resources and package name
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" 2>/dev/null | head -n 1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then packages+=("$pkg"); fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    "$AAPT2" compile --dir "$dir/res" -o "$FLAT/$name.zip"
    overlays+=(-R "$FLAT/$name.zip")
  fi
done

# 2b. the app's resources, last so that they override the libraries'
"$AAPT2" compile --dir "$APP_RES" -o "$FLAT/app.zip"
overlays+=(-R "$FLAT/app.zip")

link_args=(-o "$APK" -I "$FRAMEWORK" --manifest "$MANIFEST" --auto-add-overlay --java "$GEN")
if [ ${#packages[@]} -gt 0 ]; then
  link_args+=(--extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)")
fi
if [ -d "$APP_ASSETS" ]; then link_args+=(-A "$APP_ASSETS"); fi
"$AAPT2" link "${link_args[@]}" "${overlays[@]}"

# 3. Robolectric (binary resources): manifest, resource APK, R package
cat > "$TEST_CONFIG" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF
echo "android-resources: ${#packages[@]} library packages, $APK"
