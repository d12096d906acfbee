#!/bin/bash
# Called by the build (maven-antrun-plugin, generate-sources).
# 1. Maven puts no AAR on a class path: take classes.jar and libs/*.jar out of each AAR in
#    target/aar and unpack their classes into target/classes (androidx.test:monitor, a test
#    library, into target/test-classes).
# 2. Debian's aapt makes the R classes and the resource package target/resources.ap_ from the
#    app's resources and those of every AAR that has some (their R classes too, through
#    --extra-packages), linked against Debian's framework-res.apk.
# Usage: android.sh BASEDIR TARGETDIR FRAMEWORK_RES
set -euo pipefail
base=$1; target=$2; framework=$3
classes=$target/classes; testclasses=$target/test-classes
mkdir -p "$classes" "$testclasses" "$target/generated-sources/r" "$base/src/main/assets"
res_args=(-S "$base/src/main/res")
packages=com.selnotix.kkplus:com.elnovex.eink:com.elnovex.epen
cd "$target/aar"
for a in *.aar; do
  d=${a%.aar}-aar
  rm -rf "$d"; mkdir "$d"
  unzip -q -o "$a" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  out=$classes
  [ "$a" = androidx.test.monitor.aar ] && out=$testclasses
  for j in $(find "$d" -name '*.jar'); do
    unzip -q -o "$j" -x 'META-INF/*' -d "$out" || [ $? = 11 ]
  done
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f | head -1)" ]; then
    res_args+=(-S "$target/aar/$d/res")
    packages=$packages:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -A "$base/src/main/assets" \
  -I "$framework" --extra-packages "$packages" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# the sources hold com.selnotix.kkplus.Manifest (the same permission names) already
rm -f "$target/generated-sources/r/com/selnotix/kkplus/Manifest.java"
