#!/bin/bash
# Unpacks the aar libraries for javac and compiles the resources with aapt into R and resources.ap_.
set -e
t=${1:-target}
mkdir -p $t/aar-x $t/classes $t/test-classes $t/generated-sources/r
res=()
for a in $t/aar/*.aar; do
  n=$(basename "$a" .aar)
  unzip -qo "$a" -d "$t/aar-x/$n"
  if [ -f "$t/aar-x/$n/classes.jar" ]; then unzip -qo "$t/aar-x/$n/classes.jar" -d $t/classes; fi
  if [ -d "$t/aar-x/$n/res" ]; then res+=(-S "$t/aar-x/$n/res"); fi
done
aapt package -f -m --auto-add-overlay --extra-packages android.support.v7.recyclerview \
  -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $t/resources.ap_
for a in $t/aar-test/*.aar; do
  n=$(basename "$a" .aar)
  unzip -qo "$a" -d "$t/aar-x/$n"
  if [ -f "$t/aar-x/$n/classes.jar" ]; then unzip -qo "$t/aar-x/$n/classes.jar" -d $t/test-classes; fi
done
