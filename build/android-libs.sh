#!/bin/sh
# Build step run by Maven at generate-sources: Maven puts no AAR on a class path, so this unpacks
# the AARs that maven-dependency-plugin copied to target/aars. Their jars go into target/classes,
# their resources go with the app's into aapt, which writes R and the resource table
# (target/resources.ap_); Robolectric finds those through com/android/tools/test_config.properties.
set -e
FRAMEWORK=$1
APP_PKG=com.branevan.game.commongamenew
B=$(pwd)
T=$B/target
GEN=$T/generated-sources/r
rm -rf "$T/aar-unpacked" "$GEN" "$T/assets"
mkdir -p "$T/aar-unpacked" "$GEN" "$T/classes" "$T/assets" "$T/test-classes/com/android/tools"
RES="-S $B/src/main/res"
PKGS=""
for aar in "$T"/aars/*.aar; do
  d=$T/aar-unpacked/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$T/classes" && unzip -qo "$j")
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$T/assets/"
  if [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ]; then
    # aapt 1 rejects three forms that newer AAR resources use
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
      -e 's/<attr format="[^"]*" \(name="android:\)/<attr \1/g' {} +
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    RES="$RES -S $d/res"
  fi
  PKGS="$PKGS $(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
done

aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" $RES -A "$T/assets" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_"

# Each library reads its own package's R: one small R per package whose classes extend the app's.
APP_R=$GEN/$(echo $APP_PKG | tr . /)/R.java
sed -i 's/public static final class/public static class/' "$APP_R"
KINDS=$(sed -n 's/.*public static class \([a-z_]*\).*/\1/p' "$APP_R")
for p in $(echo $PKGS | tr ' ' '\n' | sort -u); do
  [ "$p" = "$APP_PKG" ] && continue
  dir=$GEN/$(echo "$p" | tr . /)
  mkdir -p "$dir"
  {
    echo "package $p;"
    echo "public final class R {"
    for k in $KINDS; do echo "  public static final class $k extends $APP_PKG.R.$k {}"; done
    echo "}"
  } > "$dir/R.java"
done

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_resources=$B/src/main/res
android_merged_assets=$T/assets
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
