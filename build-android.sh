#!/usr/bin/env bash
# Run by Maven in phase initialize (see pom.xml). Unpacks the AARs that maven-dependency-plugin
# copied to target/aars, makes R and target/app.ap_ with Debian's aapt, and lays out under
# target/src-main the sources that the build compiles: src/main/java and stubs/.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/classes $T/test-classes $T/kapt-classes $T/src-main $T/aar $T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/aar $T/generated-sources/r $T/src-main

# The sources of src/main/java and of stubs/, as links in one tree.
for root in src/main/java stubs; do
  [ -d $root ] || continue
  (cd $root && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||') | while read -r f; do
    mkdir -p "$T/src-main/$(dirname "$f")"
    ln -s "$PWD/$root/$f" "$T/src-main/$f"
  done
done

# Classes of each AAR go with the app's classes (test AARs with the test classes); res are kept.
packages=()
resdirs=()
for aar in $T/aars/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  dest=$T/classes
  [ "$scope" = test ] && dest=$T/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
  done
  if [ "$scope" != test ] && [ -d "$dir/res" ]; then
    # Three things Debian's aapt v1 rejects in these AARs.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
      -e 's|\(<attr name="android:[^"]*"\) format="[^"]*"|\1|g' \
      -e 's|<attr format="[^"]*" \(name="android:[^"]*"\)|<attr \1|g' {} +
    resdirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

# Every @+id/ name, declared up front, so an @id/ used before its @+id/ resolves.
ids=$T/aar/ids/res/values
mkdir -p $ids
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res $T/aar/*/res 2>/dev/null | sed 's|@+id/||' | sort -u |
    sed 's|.*|<item type="id" name="&"/>|'
  echo '</resources>'
} > $ids/ids.xml

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -S $T/aar/ids/res -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/app.ap_
javac -nowarn -d $T/classes $(find $T/generated-sources/r -name R.java)

# Robolectric reads the resources, manifest included, from this apk.
mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$PWD/$T/app.ap_" > $T/test-classes/com/android/tools/test_config.properties
