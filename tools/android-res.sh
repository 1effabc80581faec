#!/usr/bin/env bash
# Run by android/pom.xml (generate-sources) after maven-dependency-plugin copied every AAR to
# android/target/aar. It
# 1. unpacks each AAR; its classes.jar and libs/*.jar go into target/classes, so they end up in the
#    android-libs jar (Maven puts no AAR on a class path);
# 2. links src/main/res, every AAR's res and src/main/assets with aapt into target/resources.ap_ (Robolectric reads
#    it) and writes R.java for the app and for every library package that has resources
#    (androidx.appcompat.R, ...) into target/r-src, compiled by this module's javac;
# 3. writes Robolectric's com/android/tools/test_config.properties into target/classes.
set -euo pipefail
cd "$(dirname "$0")/../android"
SRC=$(cd ../src/main && pwd) T=target FW=/usr/share/android-framework-res/framework-res.apk
bash ../tools/install-build-deps.sh
res=() pkgs=()
for aar in $T/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $T/classes; fi
  done
  if [ -d "$d/res" ]; then
    # aapt 1 rejects two aapt2-isms of androidx res: <id name=.../> and a format= on android: attrs.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    # and a third, of pictureselector's layouts: an @id/ used before the view that declares it.
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"); fi
done
rm -f $T/classes/META-INF/MANIFEST.MF
mkdir -p $T/r-src
(IFS=:; set -x
 aapt package -f -m --auto-add-overlay -M "$SRC/AndroidManifest.xml" -S "$SRC/res" "${res[@]}" -A "$SRC/assets" -I $FW \
   -J $T/r-src -F $T/resources.ap_ --extra-packages "${pkgs[*]}")
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$SRC/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$SRC/AndroidManifest.xml" | head -1)
PROPS
