#!/bin/sh
# Packages the resources with aapt into target/resources.ap_ at the ids of R.java.
set -e
npm ci --silent
gen=target/res
rm -rf $gen
mkdir -p $gen/values $gen/raw $gen/drawable
icons=node_modules/@react-navigation/elements/lib/module/assets
for f in node_modules/@expo/vector-icons/build/vendor/react-native-vector-icons/Fonts/*.ttf \
  $icons/*-icon.png $icons/*-mask.png; do
  case $f in *.ttf) type=raw ;; *) type=drawable ;; esac
  cp "$f" "$gen/$type/$(echo "${f%.*}" | tr A-Z/ a-z_ | tr -cd a-z0-9_).${f##*.}"
done
{
  echo '<resources>'
  sed -e ':a' -e '/=$/{N;s/\n */ /;ba' -e '}' src/main/java/com/ralvano/mobile/R.java |
    awk '/ class /{t=$5} / = 0x/{n=$4; if (t == "style") gsub("_", ".", n); sub(";", "", $6)
      print "  <public type=\"" t "\" name=\"" n "\" id=\"" $6 "\" />"}'
  echo '</resources>'
} >$gen/values/public.xml
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S $gen -S src/main/res -I "$1" -F target/resources.ap_
cd target/monitor && jar xf monitor.aar classes.jar
