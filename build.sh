#!/usr/bin/env bash
# Builds the app and runs its tests: bash build.sh [maven goals...] (default: test).
# 1. installs Debian's aapt and framework resources when missing;
# 2. build/deps.py resolves the libraries of build/libraries.txt (AARs included);
# 3. aapt links src/main/res with the AARs' resources, build/r_gen.py writes R for the app
#    and each library, and javac compiles them;
# 4. the sources named in build/sources.txt are laid out in $BUILD_DIR/build-src;
# 5. Maven compiles them with stubs/ and runs the tests.
# BUILD_DIR (default target) lets several builds of one tree run side by side.
set -euo pipefail
cd "$(dirname "$0")"
BUILD_DIR=$(realpath -m "${BUILD_DIR:-target}")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && apt-get install -y -qq aapt android-framework-res >/dev/null
fi

LIBS=~/.m2/repository/com/gardato/libraries/1/libraries-1.pom
if [ ! -f "$LIBS" ] || [ ! -f target/deps/aars.txt ] || [ build/libraries.txt -nt "$LIBS" ] || [ build/deps.py -nt "$LIBS" ] \
  || [ ! -d "$(awk 'NR==1{print $2}' target/deps/aars.txt)" ]; then
  python3 build/deps.py
fi

# Resources: the app's own, then each AAR's, merged by aapt.
R="$BUILD_DIR/r"
rm -rf "$R"
rm -rf "$BUILD_DIR/classes"
mkdir -p "$R/java" "$R/aapt" "$R/res" "$BUILD_DIR/classes"
res_args=(-S src/main/res)
while read -r pkg dir; do
  [ -n "$pkg" ] || continue
  if [ -d "$dir/res" ]; then
    res_args+=(-S "$(python3 build/aar_res.py "$dir/res" "$R/res/$pkg")")
  fi
done < target/deps/aars.txt
# The app's manifest, with what Firebase's component discovery needs from the AARs' manifests.
python3 build/manifest.py src/main/AndroidManifest.xml target/deps/aars.txt "$BUILD_DIR/AndroidManifest.xml"
rm -f "$BUILD_DIR/resources.ap_"
aapt package -f --auto-add-overlay --no-version-vectors \
  -M "$BUILD_DIR/AndroidManifest.xml" "${res_args[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -m -J "$R/aapt" --output-text-symbols "$R" -F "$BUILD_DIR/resources.ap_" \
  | grep -v '^\s*(skipping' || true
[ -f "$BUILD_DIR/resources.ap_" ] || { echo "aapt failed"; exit 1; }
# R for the packages that the app's code imports it from, then for each AAR's.
python3 build/r_gen.py "$R/R.txt" "$R/java" target/deps/aars.txt \
  com.gardato.android com.gardato.common.android com.gardato.qa.android app
find "$R/java" -name R.java > "$R/sources.txt"
javac -nowarn -d "$BUILD_DIR/classes" @"$R/sources.txt"

# What Robolectric reads: the linked resources, the manifest and the assets.
mkdir -p "$BUILD_DIR/test-config/com/android/tools"
cat > "$BUILD_DIR/test-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BUILD_DIR/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$BUILD_DIR/resources.ap_
android_custom_package=com.gardato.android
PROPS

# Sources: the files named in build/sources.txt (or the list that SOURCES names).
rm -rf "$BUILD_DIR/build-src"
mkdir -p "$BUILD_DIR/build-src"
grep -v "^\s*#" "${SOURCES:-build/sources.txt}" | sed "/^\s*$/d" | sort -u | while read -r f; do
  mkdir -p "$BUILD_DIR/build-src/$(dirname "$f")"
  ln -sf "$PWD/src/main/java/$f" "$BUILD_DIR/build-src/$f"
done

mvn -B --no-transfer-progress -Dbuild.dir="$BUILD_DIR" "${@:-test}" | grep -v "^\[INFO\] \(Download\|Copying\|Using\|skip\|No sources\)"
exit "${PIPESTATUS[0]}"
