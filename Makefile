FRAMEWORK = /usr/share/android-framework-res/framework-res.apk
R = com/garridex/guopan/R

all:
	rm -rf target && mkdir -p target/classes target/gen
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -o target/guopan.ap_ -I $(FRAMEWORK) --manifest src/main/AndroidManifest.xml \
		--stable-ids stable-ids.txt --java target/gen target/res.zip
	javac -d target/classes src/main/java/$(R).java

# Every constant of R.java must equal the id that aapt2 gave its resource.
test: all
	javac -d target/gen target/gen/$(R).java
	for d in classes gen; do javap -constants target/$$d/$(R)\$$*.class | grep 'final int' | sort > target/$$d.txt; done
	diff target/classes.txt target/gen.txt && echo '1 passed, 0 failed' || { echo '0 passed, 1 failed'; exit 1; }

.PHONY: all test
