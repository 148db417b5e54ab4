#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aar by maven-dependency-plugin), puts their
# classes on the class path (target/classes), runs aapt to make R and the resource table, and
# writes the file that tells Robolectric where the compiled resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
aar=target/aar
mkdir -p target/classes target/generated-sources/r
res_args=()
packages=()
for f in "$aar"/*.aar; do
  d="$aar/$(basename "$f" .aar)"
  if [ ! -f "$d.done" ]; then
    rm -rf "$d" && mkdir -p "$d"
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # an empty classes.jar makes unzip warn and exit non-zero
      [ -f "$j" ] && { unzip -qo "$j" -d target/classes -x 'META-INF/*' || true; }
    done
    touch "$d.done"
  fi
  # utilcode's androidx core repeats the support library's attributes: the support ones serve
  case "$d" in "$aar"/androidx.*) continue ;; esac
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  --extra-packages "$extra" -F target/resources.ap_
mkdir -p target/classes/com/android/tools
cat > target/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.drarovik.main.chaosw
PROPS
