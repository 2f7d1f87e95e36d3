# Unpacks the AARs; aapt makes R, the resource apk and the Robolectric config.
set -e
t=$PWD/target; m=$PWD/src/main/AndroidManifest.xml; s=; p=
mkdir -p $t/gen $t/classes/com/android/tools
for a in $t/dependency/*.aar; do
    d=$t/aars/$(basename $a); mkdir -p $d; unzip -qo $a -d $d
    [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $t/classes
    [ -d $d/res ] && s="$s -S $d/res"
    [ -s $d/R.txt ] && p="$p:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"
done
aapt package -f --auto-add-overlay -m -M $m -S src/main/res $s -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages ${p#:} -J $t/gen -F $t/res.apk
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.learn.sxzjpx\n' \
    $m $t/res.apk > $t/classes/com/android/tools/test_config.properties
