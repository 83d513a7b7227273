#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks each AAR that Maven copied to target/aar: its classes
# into target/classes, its res for aapt. Then Debian's aapt makes R (target/r) and the resource apk,
# and Robolectric gets its test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=() packages=()
mkdir -p "$t/classes" "$t/r" "$t/test-classes/com/android/tools"
for aar in "$t"/aar/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d "$t/classes"
  [ -d "$d/res" ] || continue
  # aapt 1 knows no <id> tag in values files.
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' -e 's#</id>#</item>#g' {} +
  res+=(-S "$d/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J "$t/r" -F "$t/resources.ap_"
printf '%s\n' "android_merged_manifest=$PWD/src/main/AndroidManifest.xml" "android_resource_apk=$t/resources.ap_" \
  android_custom_package=com.example.dishatv > "$t/test-classes/com/android/tools/test_config.properties"
